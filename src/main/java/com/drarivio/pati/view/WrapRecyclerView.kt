/*
 * Wraps whatever adapter is assigned in a HeaderViewRecyclerAdapter built from this view's own
 * header and footer binding lists, so data-bound views can frame the list items. The add and
 * remove methods edit those two lists, ignoring duplicates on add, and the length properties
 * report their sizes.
 */
package com.drarivio.pati.view

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.base.HeaderViewRecyclerAdapter

class WrapRecyclerView : RecyclerView {

  /**
   * Holds the wrapper created in setAdapter, not the caller's adapter, and stays null until an
   * adapter is set.
   */
  private var wrappedAdapter: Adapter<ViewHolder>? = null
  private val headers = ArrayList<ViewDataBinding>()
  private val footers = ArrayList<ViewDataBinding>()

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  /**
   * A null adapter is still wrapped, so the view always receives a HeaderViewRecyclerAdapter from
   * this method, and the same header and footer list objects are passed each time.
   */
  override fun setAdapter(adapter: Adapter<ViewHolder>?) {
    wrappedAdapter = HeaderViewRecyclerAdapter(adapter, headers, footers)
    super.setAdapter(wrappedAdapter)
  }

  /**
   * 头部view不存在时添加，adapter 不为HeaderViewRecyclerAdapter 时重新包装
   *
   * @param v 头部view
   */
  fun addHead(v: ViewDataBinding) {
    // contains relies on the binding's equals, so adding the same binding twice is a no-op and it
    // appears only once.
    if (!headers.contains(v)) {
      headers.add(v)
      if (wrappedAdapter != null && wrappedAdapter !is HeaderViewRecyclerAdapter) {
        wrappedAdapter = HeaderViewRecyclerAdapter(
          wrappedAdapter,
          headers,
          footers
        )
      }
    }
  }

  /**
   * 尾部view不存在时添加，adapter 不为HeaderViewRecyclerAdapter 时重新包装
   *
   * @param v 尾部view
   */
  fun addFoot(v: ViewDataBinding) {
    if (!footers.contains(v)) {
      footers.add(v)
      if (wrappedAdapter != null && wrappedAdapter !is HeaderViewRecyclerAdapter) {
        wrappedAdapter = HeaderViewRecyclerAdapter(
          wrappedAdapter,
          headers,
          footers
        )
      }
    }
  }

  fun hasFoot(v: ViewDataBinding): Boolean {
    return footers.contains(v)
  }

  fun hasHead(v: ViewDataBinding): Boolean {
    return headers.contains(v)
  }

  val headLength: Int get() = headers.size
  val footLength: Int get() = footers.size

  /**
   * 移除头部view，adapter 不为HeaderViewRecyclerAdapter 时重新包装
   *
   * @param v 头部view
   */
  fun removeHead(v: ViewDataBinding) {
    // Removing a binding that is not in the list leaves the list unchanged.
    headers.remove(v)
    if (wrappedAdapter != null && wrappedAdapter !is HeaderViewRecyclerAdapter) {
      wrappedAdapter = HeaderViewRecyclerAdapter(
        wrappedAdapter,
        headers,
        footers
      )
    }
  }

  /**
   * 移除尾部view，adapter 不为HeaderViewRecyclerAdapter 时重新包装
   *
   * @param v 尾部view
   */
  fun removeFoot(v: ViewDataBinding) {
    footers.remove(v)
    if (wrappedAdapter != null && wrappedAdapter !is HeaderViewRecyclerAdapter) {
      wrappedAdapter = HeaderViewRecyclerAdapter(
        wrappedAdapter,
        headers,
        footers
      )
    }
  }
}
