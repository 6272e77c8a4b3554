/*
 * Shows each plan as a button in a RecyclerView, labeled with its currency symbol and its price
 * divided by 1000, and passes the tapped plan to the click callback. The holder looks up the plan
 * at its current adapter position when the button is clicked.
 */
package app.ui.purchase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds
import com.google.android.material.button.MaterialButton
import ir.fennevel.android.data.remote.model.Plan

internal class PlanAdapter(
    private val context: Context,
    private val plans: List<Plan>,
    private val onClickPlan: (Plan) -> Unit
) : RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PlanViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.itemPlan, viewGroup, false)
        return PlanViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = plans[position]
        // Destructuring is by position, so price and symbol are Plan's third and fourth
        // components, and reordering Plan's constructor changes which fields land here.
        val (_, _, price, symbol) = plan
        // A price of 250000 is shown as 250.
        holder.button.text = String.format(context.getString(StringIds.planButtonText), symbol, price / 1000)
    }

    override fun getItemCount(): Int {
        return plans.size
    }

    inner class PlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val button: MaterialButton = view.findViewById(ViewIds.planButton)

        init {
            button.setOnClickListener {
                // The position is read when the click happens, so the plan matches the holder's
                // current binding and not the one it was created with.
                val plan = plans[bindingAdapterPosition]
                onClickPlan(plan)
            }
        }
    }
}
