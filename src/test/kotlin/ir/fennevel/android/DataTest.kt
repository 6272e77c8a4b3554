/*
 * Tests the data layer under Robolectric with no UI. It covers the Room migration and DAOs,
 * SqlCompat, the repositories' answers from TestApp.backend over real Retrofit clients, the stored
 * premium rules, the network checks, and number and date formatting. Each test starts from
 * TestApp.reset. Repositories that post into a MutableLiveData are read with await, which settles
 * until a value appears.
 */
package ir.fennevel.android

import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData
import app.model.Tracker
import app.model.TrackerYou
import app.model.TrustUserEntity
import app.repository.AuthRepository
import app.repository.EventApi
import app.repository.EventRepository
import app.repository.PlanApi
import app.repository.PlanRepository
import app.repository.UserApi
import app.util.AppUtils
import app.util.Result
import app.viewmodel.PremiumStatusCollector
import calendar.JalaliCalendar
import database.SqlCompat
import ir.fennevel.android.data.local.AppDatabase
import ir.fennevel.android.data.local.AppRepository
import ir.fennevel.android.data.remote.model.BaseResponse
import ir.fennevel.android.data.remote.model.CheckUpdateAndPremium
import ir.fennevel.android.data.remote.model.Premium
import ir.fennevel.android.data.remote.model.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DataTest {
    private val context get() = TestApp.context
    private val repository get() = AppRepository.getInstance(context)

    @Before
    fun setUp() = TestApp.reset()

    /**
     * Builds a new Retrofit client on each call. With a loopback port 1 base URL, where nothing is
     * expected to listen, the calls fail to connect instead of reaching the backend.
     */
    private fun <T> api(type: Class<T>, url: String = TestApp.backend.baseUrl): T =
        Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build().create(type)

    /**
     * Runs up to 100 settle rounds. The return inside repeat leaves await as soon as a non-null
     * value is set, and a value that stays null fails the test.
     */
    private fun <T> MutableLiveData<T>.await(): T {
        repeat(100) { TestApp.settle(); value?.let { return it } }
        throw AssertionError("no answer")
    }

    @Test
    fun version2FileIsMigratedToVersion6() {
        // Writes a database file by hand at schema version 2 with one tracking row, so AppDatabase
        // must run every migration from 2 up to 6 when it opens the file.
        val file = context.getDatabasePath("ProjectDB.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE tracking (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, phoneNumber TEXT, latitude REAL NOT NULL, longitude REAL NOT NULL, dateTimeStamp TEXT, GPS INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE trust_user (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, phoneNumber TEXT)")
            db.execSQL("CREATE TABLE tracker_you (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, time INTEGER NOT NULL)")
            db.execSQL("INSERT INTO tracking (name, phoneNumber, latitude, longitude, dateTimeStamp, GPS) VALUES ('Ali', '0912', 35.7, 51.4, '1700000000000', 1)")
            db.version = 2
        }
        val database = AppDatabase.getDatabase(context)
        assertEquals(6, database.openHelper.readableDatabase.version)
        // Row 1 is the one inserted above. The columns that later versions added read back as a
        // null message and 0.0 accuracy.
        val row = database.getTrackingDao().getById(1)!!
        assertEquals("Ali", row.name)
        assertNull(row.message)
        assertEquals(0.0, row.accuracy, 0.0)
    }

    @Test
    fun sqlCompatRunsTheStatementWithItsArgumentsOnAnOpenDatabase() {
        val database = AppDatabase.getDatabase(context)
        val id = database.getTrackingDao().insert(Tracker("A", "0912", 0.0, 0.0, null, false))
        val db = database.openHelper.writableDatabase
        assertTrue(SqlCompat.isOpen(db))
        // Mixed arguments, a String and the Long id, bind to the two placeholders in order.
        SqlCompat.execSql(db, "UPDATE tracking SET name = ? WHERE id = ?", arrayOf("Reza", id))
        assertEquals("Reza", database.getTrackingDao().getById(id)!!.name)
    }

    @Test
    fun trackingDaoKeepsPendingRowsOutOfTheListUntilAnswered() {
        val dao = repository.getTrackingDao()
        val first = dao.insert(Tracker("A", "0912", 0.0, 0.0, null, false))
        val second = dao.insert(Tracker("B", "0935", 0.0, 0.0, null, false))
        // getLatest returns the last inserted row, while observeAll hides both rows until a
        // location answer arrives.
        assertEquals(second, dao.getLatest()!!.id)
        val list = dao.observeAll()
        // Observed forever so the LiveData is active and Room fills its value.
        list.observeForever {}
        TestApp.settle()
        assertTrue(list.value!!.isEmpty())
        // Sets the location for the first row only. That row alone then shows, with its accuracy
        // read back as 9.0.
        dao.updateLocation(35.7, 51.4, "1700000000000", true, first, "+98912", 9f, 3f)
        TestApp.settle()
        assertEquals(listOf(first), list.value!!.map { (it as Tracker).id })
        assertEquals(9.0, dao.getById(first)!!.accuracy, 0.0)
        dao.delete(dao.getById(first)!!)
        assertNull(dao.getById(first))
    }

    @Test
    fun trustedUsersAndWhoTrackedYouAreKept() = runBlocking {
        val trusted = repository.getTrustUserDao()
        trusted.insert(TrustUserEntity("Mom", "09121234567"))
        val mom = trusted.findByPhoneNumber("09121234567")!!
        // A number that was never inserted gives null rather than throwing.
        assertNull(trusted.findByPhoneNumber("09350000000"))
        assertEquals(listOf("Mom"), trusted.getAll().first().map { it.name })
        trusted.delete(mom)
        assertTrue(trusted.getAll().first().isEmpty())
        val trackers = repository.getTrackerYouDao()
        trackers.insert(TrackerYou(name = "Mom", time = 2))
        trackers.insert(TrackerYou(name = "Dad", time = 1))
        // Listed by time ascending, so time 1 comes before time 2 whatever the insert order.
        assertEquals(listOf("Dad", "Mom"), trackers.getTrackers().first().map { it.name })
    }

    @Test
    fun backendFailuresBecomeFailedAnswers() {
        val down = "http://127.0.0.1:1/"
        val user = MutableLiveData<User>()
        AuthRepository(api(UserApi::class.java, down)).verifyToServer("0912", "12345", user)
        // A refused connection becomes an answer with success false rather than an exception.
        assertFalse(user.await().success)
        val serverError = MutableLiveData<User>()
        // Empty first arguments reach the backend, and its 400 answer lands in statusCode.
        AuthRepository(api(UserApi::class.java)).register("", "", "98", "IR", "t", "b", "m", 35, 40, serverError)
        assertEquals(400, serverError.await().statusCode)
        // fetchPlan returns a Result: Error when the server is down, and Success with the
        // backend's three plans otherwise.
        assertTrue(PlanRepository(api(PlanApi::class.java, down)).fetchPlan() is Result.Error)
        assertEquals(3, (PlanRepository(api(PlanApi::class.java)).fetchPlan() as Result.Success).data.listPlan.size)
        val premium = MutableLiveData<Premium?>()
        // A bad second argument still yields a Premium object, with success false. The payment
        // report with the same bad value gets a 401 status.
        PlanRepository(api(PlanApi::class.java)).fetchPremium("0912", "wrong", premium)
        assertFalse(premium.await()!!.success)
        val event = MutableLiveData<BaseResponse>()
        EventRepository(api(EventApi::class.java)).reportPaymentGateway("0912", "wrong", "1", event)
        assertEquals(401, event.await().statusCode)
    }

    @Test
    fun premiumFollowsTheBackendsAnswerOnly() = runBlocking {
        val collector = PremiumStatusCollector(context)
        val inAnHour = System.currentTimeMillis() / 1000 + 3600
        // The expiry arrives in seconds and is stored in milliseconds, so an hour from now is read
        // back times 1000.
        collector.emit(CheckUpdateAndPremium(true, Premium.Data(true, 0, inAnHour)))
        assertTrue(AppUtils.isGoldVersion(context))
        assertEquals(inAnHour * 1000, AppUtils.readPremiumExpiry())
        // A failed answer leaves the stored gold state untouched. Only a successful answer that
        // says not premium clears it and zeroes the expiry.
        collector.emit(CheckUpdateAndPremium(false))
        assertTrue(AppUtils.isGoldVersion(context))
        collector.emit(CheckUpdateAndPremium(true, Premium.Data(false, 0, 0)))
        assertFalse(AppUtils.isGoldVersion(context))
        assertEquals(0L, AppUtils.readPremiumExpiry())
    }

    @Test
    fun premiumExpiryAndFreeUseRules() {
        // An expiry a minute in the past reads back as 0, yet with no uses counted the user is
        // still premium. Free use lasts through one counted use and ends at the second.
        AppUtils.writePremiumExpiry(System.currentTimeMillis() / 1000 - 60)
        assertEquals(0L, AppUtils.readPremiumExpiry())
        assertTrue(AppUtils.isPremium())
        AppUtils.writeUserCount()
        assertTrue(AppUtils.isPremium())
        AppUtils.writeUserCount()
        assertFalse(AppUtils.isPremium())
        // A future expiry makes the user premium again whatever the count; deleteDatabase then
        // ends that.
        AppUtils.writePremiumExpiry(System.currentTimeMillis() / 1000 + 60)
        assertTrue(AppUtils.isPremium())
        AppUtils.deleteDatabase()
        assertFalse(AppUtils.isPremium())
    }

    @Test
    fun networkAndVpnChecks() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // The default Robolectric network counts as connected. A VPN transport counts as an
        // internet transport, Wi-Fi alone does not, and a null active network means not connected.
        assertTrue(AppUtils.isNetworkConnected(context))
        val vpn = ShadowNetworkCapabilities.newInstance()
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, vpn)
        assertTrue(AppUtils.hasInternetTransport(context))
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        assertFalse(AppUtils.hasInternetTransport(context))
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertFalse(AppUtils.isNetworkConnected(context))
    }

    @Test
    fun formatting() {
        // Thousands get commas, and a 16-digit card number splits into four groups of four.
        assertEquals("250,000", AppUtils.formatNumber(250000))
        assertEquals("6037 9911 2233 4455", AppUtils.formatCardNumber("6037991122334455"))
        val nowruz = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 20, 14, 5) }
        // format adds the hour and minute to the Jalali date, while formatDate gives the date
        // alone. The second case checks that day 30 of month 12 is produced.
        assertEquals("1403/01/01 14:05", JalaliCalendar(nowruz.timeInMillis).format())
        val lastDay = Calendar.getInstance().apply { set(2025, Calendar.MARCH, 20, 9, 0) }
        assertEquals("1403/12/30", JalaliCalendar(lastDay.timeInMillis).formatDate())
    }
}
