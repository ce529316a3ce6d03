/*
 * Shows a single-choice list of agencies: each row has a name and a checked or unchecked icon, and
 * tapping a row selects it and reports its bean. onBindViewHolder checks the row whose id equals
 * selectedAgencyId and remembers its holder. onClick uses that remembered holder to uncheck the
 * old row directly before checking the tapped one, so no rebind is needed. Each row view carries
 * its bean in its plain tag and its holder under R.id.binding, and onClick reads both back.
 */
package com.lorrirel.mall.ui.manage.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyBean
import com.lorrirel.mall.databinding.ItemSaleServiceReasonBinding

class AgencyPickerListAdapter(
    private val activity: Activity,
    private val agencyList: List<AgencyBean>,
    private val agencyItemClickListener: OnAgencyItemClickListener,
    selectedAgencyId: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Holder of the checked row, so a new tap can uncheck it without a search; it stays null until
     * a selected row is bound or tapped.
     */
    private var selectedHolder: SaleServiceReasonItemViewHolder? = null

    /**
     * Null means no row starts checked; onClick overwrites it with the tapped bean's id.
     */
    var selectedAgencyId: String? = null

    init {
        this.selectedAgencyId = selectedAgencyId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSaleServiceReasonBinding.inflate(activity.layoutInflater, parent, false)
        binding.root.setOnClickListener(this)
        return SaleServiceReasonItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SaleServiceReasonItemViewHolder) {
            val reason = agencyList[position]
            // Ids are compared as nullable strings, so a row with a null id also counts as
            // selected while selectedAgencyId is null.
            if (reason.id == selectedAgencyId) {
                selectedHolder = holder
                holder.binding.selectImage.setImageResource(R.drawable.icon_address_checked)
            } else {
                holder.binding.selectImage.setImageResource(R.drawable.icon_address_uncheck)
            }
            holder.binding.titleText.text = reason.name
            holder.binding.root.tag = reason
            // The holder is stored under its own key, so onClick can reach it from the clicked
            // view next to the bean in the plain tag.
            holder.binding.root.setTag(R.id.binding, holder)
        }
    }

    interface OnAgencyItemClickListener {
        fun onAgencyItemClick(agencyBean: AgencyBean?)
    }

    override fun onClick(v: View) {
        val agencyBean = v.tag as AgencyBean
        selectedAgencyId = agencyBean.id
        val holder = v.getTag(R.id.binding) as SaleServiceReasonItemViewHolder
        // The old row is unchecked before the new one is checked, so tapping the same row twice
        // leaves it checked.
        if (selectedHolder != null) {
            selectedHolder!!.binding.selectImage.setImageResource(R.drawable.icon_address_uncheck)
        }
        selectedHolder = holder
        holder.binding.selectImage.setImageResource(R.drawable.icon_address_checked)
        // A non-null bean is always passed here, although the listener's parameter allows null.
        agencyItemClickListener.onAgencyItemClick(agencyBean)
    }

    override fun getItemCount(): Int {
        return agencyList.size
    }

    private class SaleServiceReasonItemViewHolder(val binding: ItemSaleServiceReasonBinding) : RecyclerView.ViewHolder(binding.root)
}
