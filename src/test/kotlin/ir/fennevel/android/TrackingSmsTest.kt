/*
 * Robolectric tests of the SMS tracking messages: incoming texts are built as raw PDUs and handed
 * straight to Receiver.onReceive. The tests then check the reply the app sent, read through
 * TestApp.lastSms, and the rows the repository stored. Setup grants fine location and plants a
 * last-known GPS fix whose values reappear in the FNV:LOC replies. The last test also launches
 * ActivityMain, so that the map fragment on the home screen can show the position that was
 * answered.
 */
package ir.fennevel.android

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Telephony
import androidx.navigation.fragment.NavHostFragment
import app.map.MapFragment
import app.model.Tracker
import app.model.TrustUserEntity
import app.util.AppUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import ir.fennevel.android.data.local.AppRepository
import ir.fennevel.android.receivers.Receiver
import ir.fennevel.android.ui.MainFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class TrackingSmsTest {
    /**
     * Getters rather than stored values, so every access goes through the current application and
     * whatever repository instance is current after reset.
     */
    private val context get() = TestApp.context
    private val repository get() = AppRepository.getInstance(context)

    @Before
    fun setUp() {
        TestApp.reset()
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // These values reappear in the location reply in this order: latitude, longitude,
        // accuracy, speed and, at the end, the fix time in milliseconds.
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.7; longitude = 51.4; accuracy = 8f; speed = 2.5f; time = 1_700_000_000_000L
        }
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    /** An incoming SMS as the telephony stack delivers it: a 3GPP SMS-DELIVER PDU in GSM 7-bit. */
    private fun sms(from: String, body: String): Intent {
        val digits = from.removePrefix("+")
        val pdu = ByteArrayOutputStream()
        pdu.write(0x00)
        pdu.write(0x04)
        // The address length counts digits, not bytes, which is why the plus sign is removed
        // first.
        pdu.write(digits.length)
        pdu.write(if (from.startsWith("+")) 0x91 else 0x81)
        // Digits go two to a byte with the second digit in the high nibble, padded with F when the
        // count is odd: 98 becomes 0x89, and 123 becomes 123F, written as 0x21 and 0xF3.
        digits.padEnd(digits.length + digits.length % 2, 'F').chunked(2).forEach { pdu.write(("" + it[1] + it[0]).toInt(16)) }
        pdu.write(0x00)
        pdu.write(0x00)
        pdu.write(byteArrayOf(0x52, 0x21, 0x61, 0, 0, 0, 0))
        // The length is the number of characters (7-bit septets), not the number of packed bytes.
        pdu.write(body.length)
        // Each character's code is used as its 7-bit value, which matches the GSM default alphabet
        // for the letters, digits, colons and dots sent here; codes must stay below 128. For AB: A
        // (0x41) waits with 7 bits, then B shifted by 7 gives 0x2141, so 0x41 is written and 0x21
        // is left over.
        var bits = 0L
        var count = 0
        for (c in body) {
            bits = bits or (c.code.toLong() shl count)
            count += 7
            while (count >= 8) { pdu.write((bits and 0xFF).toInt()); bits = bits shr 8; count -= 8 }
        }
        // A final partial byte is written with its unused high bits zero, as 0x21 above.
        if (count > 0) pdu.write((bits and 0xFF).toInt())
        // The pdus array and the format extra are what Android's
        // Telephony.Sms.Intents.getMessagesFromIntent reads from an SMS_RECEIVED intent.
        return Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", arrayOf<Any>(pdu.toByteArray())).putExtra("format", "3gpp")
    }

    /**
     * Blocks until the trackers flow emits its first value, the rows stored for answered requests.
     */
    private fun whoTracked() = runBlocking { repository.getTrackerYouDao().getTrackers().first() }

    @Test
    fun trustedRequestIsAnsweredWithTheLocationAndRecorded() {
        repository.getTrustUserDao().insert(TrustUserEntity("Mom", "09121234567"))
        // The trusted contact is stored in the local 0912 form and matched to the sender's +98
        // form; the reply quotes request id 5 and the planted fix, and the contact's name is
        // recorded.
        Receiver().onReceive(context, sms("+989121234567", "FNV:REQ:5"))
        assertEquals("+989121234567" to "FNV:LOC:5:35.7:51.4:8.0:2.5:1:1700000000000", TestApp.lastSms())
        assertEquals("Mom", whoTracked().single().name)
    }

    @Test
    fun untrustedRequestIsRefusedUnlessAnyoneMayTrack() {
        Receiver().onReceive(context, sms("+989120000000", "FNV:REQ:6"))
        assertEquals("+989120000000" to "FNV:DENY:6", TestApp.lastSms())
        assertTrue(whoTracked().isEmpty())
        // With trust mode on, the same stranger is answered, and with no contact name to use, the
        // number is stored as the name.
        AppUtils.setTrustMode(context, true)
        Receiver().onReceive(context, sms("+989120000000", "FNV:REQ:7"))
        assertTrue(TestApp.lastSms()!!.second.startsWith("FNV:LOC:7:"))
        assertEquals("+989120000000", whoTracked().single().name)
    }

    @Test
    fun answerFillsThePendingRowAndTheMapShowsIt() {
        val activity = TestApp.launchMain()
        val enabled = context.packageManager.getComponentEnabledSetting(ComponentName(context, Receiver::class.java))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, enabled)
        // A row for Ali with zero coordinates; the LOC reply below quotes its generated id, which
        // is how the reply finds this row.
        val id = repository.getTrackingDao().insert(Tracker("Ali", "+989121112233", 0.0, 0.0, null, false))
        val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.fragments.first { it is MainFragment }
        val mapFragment = home.childFragmentManager.fragments.first { it is MapFragment }
        lateinit var map: GoogleMap
        (mapFragment.childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()

        Receiver().onReceive(context, sms("+989121112233", "FNV:LOC:$id:35.7:51.4:12.0:10.0:1:1700000000000"))
        shadowOf(Looper.getMainLooper()).idle()
        val row = repository.getTrackingDao().getById(id)!!
        assertEquals(35.7, row.latitude, 0.0)
        assertEquals("1700000000000", row.dateTimeStamp)
        val marker = map.markers.single()
        assertEquals("Ali", marker.options.title)
        // Speed 10.0 in the reply shows as 36 km/h (10 × 3.6), and accuracy 12.0 becomes the
        // radius of the circle.
        assertTrue(marker.options.snippet!!.startsWith("36 km/h ,"))
        assertEquals(12.0, map.circles.single().options.radius, 0.0)
        assertEquals(17f, map.cameraPosition.zoom)

        // A refusal quoting the same id shows the locationNotAllowed text as a toast.
        Receiver().onReceive(context, sms("+989121112233", "FNV:DENY:$id"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.locationNotAllowed), ShadowToast.getTextOfLatestToast())
    }
}
