/*
 * Shows main-menu entries as grid rows with a trimmed title and an icon chosen by menu id, passing
 * activated menus to the listener. setMenus swaps the whole list and redraws every row. Menu 63
 * only reaches the listener through a delayed long press, a plain tap giving a hint toast.
 */
package com.norlavex.spro.mainManu

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.norlavex.spro.businessObject.MainMenu
import com.norlavex.spro.common.extension.loadMenuIcon
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.databinding.RowMainMenuBinding
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setOnLongClickListenerWithDelay

class MainMenuGridViewAdapter(private val onClickListener: OnClickListener) : RecyclerView.Adapter<MainMenuGridViewAdapter.Holder>() {

    /**
     * Starts empty, so the grid shows no rows until setMenus runs.
     */
    private var menus: List<MainMenu> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setMenus(menus: List<MainMenu>) {
        this.menus = menus
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = menus.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(RowMainMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val menu = menus[position]
        // The predicate trim strips every character at or below space, control characters
        // included, from both ends.
        holder.binding.gridMainMenuText.text = menu.title.trim { it <= ' ' }
        holder.binding.gridMainMenuImage.loadMenuIcon(menu.id)
        // Menu 63 only opens on a long press
        holder.itemView.setBounceClickListener {
            if(menu.id == 63){
                toast("Please tap and hold for 4 seconds.")
            }else{
                onClickListener.onClick(menu)
            }
        }
        if(menu.id == 63){
            // Only menu 63 rows get this: the first lambda calls onClick after a 3000 ms hold, the
            // trailing one shows the hint toast.
            holder.itemView.setOnLongClickListenerWithDelay(3000L, longAction = {
                onClickListener.onClick(menu)
            }){
                Toast.makeText(it.context, "Please tap and hold for 4 seconds.", Toast.LENGTH_SHORT).show()
            }
        }

    }

    inner class Holder(var binding: RowMainMenuBinding) : RecyclerView.ViewHolder(binding.root)

    fun interface OnClickListener {
        fun onClick(menu: MainMenu)
    }
}
