/*
 * Displays a fixed list of trust users as rows inflated from item_trust_user, each showing a name
 * and a phone number. Tapping a row's photo reports that row's adapter position to onSelectItem.
 */
package app.contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.fennevel.android.R
import app.model.TrustUserEntity

class UserAdapter(
    private val context: Context,
    private val users: List<TrustUserEntity>,
    private val onSelectItem: (Int) -> Unit
) : RecyclerView.Adapter<UserAdapter.UserViewHolder>() {

    /**
     * Looks the user up by the holder's absoluteAdapterPosition rather than the position argument;
     * during a normal bind the two are the same.
     */
    private fun bindUser(viewHolder: UserViewHolder, position: Int) {
        val user = users[viewHolder.absoluteAdapterPosition]
        viewHolder.let {
            it.nameView.text = user.name
            it.phoneView.text = user.phoneNumber
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_trust_user, parent, false)
        return UserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        bindUser(holder, position)
    }

    /**
     * Inner so the click handler can reach the adapter's onSelectItem.
     */
    inner class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val nameView: TextView
        val phoneView: TextView
        private val photoView: ImageView

        init {
            nameView = itemView.findViewById(R.id.user_name)
            phoneView = itemView.findViewById(R.id.user_phone)
            photoView = itemView.findViewById(R.id.user_photo)
            photoView.setOnClickListener {
                onItemClicked(it)
            }
        }

        /**
         * absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is not bound,
         * and that value is passed on unchecked.
         */
        private fun onItemClicked(view: View) {
            onSelectItem(absoluteAdapterPosition)
        }
    }
}
