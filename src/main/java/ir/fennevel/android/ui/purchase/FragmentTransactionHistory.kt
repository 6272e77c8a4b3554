/*
 * Shows the signed-in user's purchase history in a title-less dialog. onCreateView inflates the
 * binding, wires a RecyclerView to an inner adapter and asks PremiumViewModel for the
 * transactions. A LiveData observer copies a successful result into the transactions field, which
 * the adapter reads directly. showState switches the view between the list and the loading, empty,
 * error and offline footers. Each row shows the plan title, the save and expiry times as a Jalali
 * date plus HH:mm, and a status icon tinted by whether expiry is still ahead.
 */
package ir.fennevel.android.ui.purchase

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.JalaliCalendar
import ir.fennevel.android.databinding.TransactionHistoryBinding
import ir.fennevel.android.data.remote.model.UserTransaction
import app.res.ColorResources
import app.res.DimenIds
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds
import app.util.AppUtils
import app.viewmodel.PremiumViewModel
import java.util.concurrent.TimeUnit

class FragmentTransactionHistory : HiltTransactionHistoryFragment() {
    private var _binding: TransactionHistoryBinding? = null
    /**
     * Non-null view of _binding. Reading it before onCreateView or after onDestroyView throws,
     * because the backing field is null then.
     */
    private val binding get() = _binding!!
    /**
     * Starts empty so getItemCount returns 0 until data arrives. The observer replaces the whole
     * list rather than changing it in place.
     */
    private var transactions: List<UserTransaction.Transactions> =
        ArrayList<UserTransaction.Transactions>()
    private lateinit var adapterBuyHistory: TransactionAdapter
    private val viewModel: PremiumViewModel by viewModels()

    /**
     * These codes are passed to showState. Any other value matches no branch and leaves the views
     * as they are.
     */
    private val stateList = 0
    private val stateLoading = 1
    private val stateEmpty = 2
    private val stateError = 3
    private val stateOffline = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, DimenIds.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupRecyclerView and loadTransactions run, since both
        // reach views through it.
        _binding = TransactionHistoryBinding.inflate(inflater, container, false)
        setupRecyclerView()
        loadTransactions()

        return binding.getRoot()
    }

    private fun setupRecyclerView() {
        // A fresh adapter is made on each view creation. It keeps no list of its own and reads
        // transactions from the fragment.
        adapterBuyHistory = TransactionAdapter()
        binding.recyclerList.layoutManager = LinearLayoutManager(context)
        binding.recyclerList.adapter = adapterBuyHistory
    }

    private fun loadTransactions() {
        // Without a login, no fetch is made and no observer is registered; only the offline
        // message appears.
        if (AppUtils.isUserLoggedIn(requireContext())) {
            showState(stateLoading)
            viewModel.fetchUserTransactions(
                AppUtils.getUserMobile(requireContext()),
                AppUtils.getLastCode(requireContext())
            )
            // Tied to viewLifecycleOwner, so delivery stops at onDestroyView, when the binding is
            // cleared.
            viewModel.transactionsLiveData.observe(
                viewLifecycleOwner
            ) { userTransaction ->
                if (userTransaction?.success == true) {
                    // Runs only when success is true. The list is swapped before notifying because
                    // the adapter reads this field on every bind.
                    transactions = userTransaction.data
                    // An empty list skips the adapter refresh and shows the empty message instead.
                    if (transactions.isNotEmpty()) {
                        adapterBuyHistory.notifyDataSetChanged()
                        showState(stateList)
                    } else {
                        showState(stateEmpty)
                    }
                } else {
                    // Also reached when the emitted value is null, since the null-safe check above
                    // then yields false.
                    showState(stateError)
                }
            }
        } else {
            showState(stateOffline)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Looks up the four row views once per holder, so binding does not search the layout again.
     */
    inner class TransactionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(ViewIds.text_plan_title)
        var expiredView: TextView = itemView.findViewById(ViewIds.text_expired_date)
        var saveDateView: TextView = itemView.findViewById(ViewIds.text_save_date)
        var statusIcon: AppCompatImageView = itemView.findViewById(ViewIds.image_status)
    }

    /**
     * Every state except the list hides the list and shows the footer row. Only loading hides the
     * close icon and shows the progress bar. The list state leaves the icon, bar and title
     * untouched.
     */
    private fun showState(state: Int) {
        when (state) {
            stateList -> {
                binding.recyclerList.visibility = View.VISIBLE
                binding.footerRow.visibility = View.GONE
            }

            stateLoading -> {
                binding.recyclerList.visibility = View.GONE
                binding.footerRow.visibility = View.VISIBLE
                binding.closeIcon.visibility = View.GONE
                binding.loadingBar.visibility = View.VISIBLE
                binding.titleText.setText(StringIds.message_loading)
            }

            stateEmpty -> {
                binding.recyclerList.visibility = View.GONE
                binding.footerRow.visibility = View.VISIBLE
                binding.closeIcon.visibility = View.VISIBLE

                binding.loadingBar.visibility = View.GONE

                binding.titleText.setText(StringIds.message_empty)
            }

            stateError -> {
                binding.recyclerList.visibility = View.GONE
                binding.footerRow.visibility = View.VISIBLE
                binding.closeIcon.visibility = View.VISIBLE
                binding.loadingBar.visibility = View.GONE
                binding.titleText.setText(StringIds.message_error)
            }

            stateOffline -> {
                binding.recyclerList.visibility = View.GONE
                binding.footerRow.visibility = View.VISIBLE
                binding.closeIcon.visibility = View.VISIBLE
                binding.loadingBar.visibility = View.GONE
                binding.titleText.setText(StringIds.message_offline)
            }
        }
    }

    inner class TransactionAdapter() :
        RecyclerView.Adapter<TransactionViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
            val itemView = LayoutInflater.from(context)
                .inflate(LayoutIds.item_transaction, parent, false)
            return TransactionViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
            // The index comes from the holder's absolute adapter position, not from the position
            // argument.
            val transaction = transactions[holder.getAbsoluteAdapterPosition()]
            val plan = transaction.plan
            // A transaction with no plan gets a null title, which leaves the text empty.
            holder.titleView.text = plan?.title

            val saveDate =
                JalaliCalendar()
            // Times arrive in seconds and are turned into milliseconds before they go into the
            // calendar; for example, 90 becomes 90000.
            saveDate.setTimeInMillis(
                TimeUnit.SECONDS.toMillis(
                    transaction.saveDate.toLong()
                )
            )

            // Shows the Jalali date from formatDate, then the 24-hour time, separated by one
            // space.
            holder.saveDateView.text =
                String.format(
                    "%s %s",
                    saveDate.formatDate(),
                    DateFormat.format("HH:mm", saveDate)
                )

            val expiredDate =
                JalaliCalendar()
            expiredDate.setTimeInMillis(
                TimeUnit.SECONDS.toMillis(
                    transaction
                        .expiredDate
                        .toLong()
                )
            )

            holder.expiredView.text =
                String.format(
                    "%s %s",
                    expiredDate.formatDate(),
                    DateFormat.format("HH:mm", expiredDate)
                )

            // A plan whose expiry is still ahead gets the accent tint. An expiry at or before now
            // gets the background tint.
            if (TimeUnit.SECONDS.toMillis(transaction.expiredDate.toLong()) >
                System.currentTimeMillis()
            ) {
                holder.statusIcon.setColorFilter(
                    ContextCompat.getColor(
                        context!!,
                        ColorResources.color_accent
                    )
                )
            } else {
                holder.statusIcon.setColorFilter(
                    ContextCompat.getColor(
                        context!!,
                        ColorResources.color_background
                    )
                )
            }
        }

        override fun getItemCount(): Int {
            return transactions.size
        }
    }
}
