package com.lorrirel.mall.ui.basket

import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.databinding.ItemBasketProductBinding

/**
 * One basket row (item_basket_product); the adapters reach its views through [binding].
 */
class BasketItemViewHolder(val binding: ItemBasketProductBinding) : RecyclerView.ViewHolder(binding.root)
