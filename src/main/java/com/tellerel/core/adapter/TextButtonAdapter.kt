/*
 * Binds each Text record to an ArcButton chip, and a tap on a chip runs that search again. When
 * type is false, chips cycle through four background and text color pairs by position; when type
 * is true, every chip gets one gray scheme. A tap rewrites the record in LitePal storage, then
 * starts a SearchRequest whose success is ignored and whose error is shown as a toast.
 */
package com.tellerel.core.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.atools.ui.ArcButton
import com.gushenge.core.beans.Text
import com.gushenge.core.listeners.ResultListener
import com.gushenge.core.requests.SearchRequest
import com.tellerel.core.R
import com.tellerel.core.utils.ViewUtils
import org.litepal.LitePal

class TextButtonAdapter(layoutId: Int, val beans: MutableList<Text>, val type: Boolean) : BaseQuickAdapter<Text,BaseViewHolder>(layoutId,beans) {

    override fun convert(helper: BaseViewHolder, item: Text) {
        val text=helper.getView<ArcButton>(R.id.text)
        text.text = item.name
        if (!type)
            // Position 5 gives 5 % 4 = 1, the second pair. A negative position matches no branch
            // and keeps the colors the recycled view already had.
            when (helper.layoutPosition % 4) {
                0 -> {
                    text.setBackgroundColor(Color.rgb(251, 235, 236))
                    text.setTextColor(Color.rgb(245, 67, 83))
                }
                1 -> {
                    text.setBackgroundColor(Color.rgb(251, 245, 223))
                    text.setTextColor(Color.rgb(255, 133, 35))
                }
                2 -> {
                    text.setBackgroundColor(Color.rgb(233, 244, 238))
                    text.setTextColor(Color.rgb(146, 205, 67))
                }
                3 -> {
                    text.setBackgroundColor(Color.rgb(238, 241, 248))
                    text.setTextColor(Color.rgb(173, 200, 253))
                }
            }
        else{
            text.setBackgroundColor(Color.rgb(245, 245, 245))
            text.setTextColor(Color.rgb(102, 102, 97))
        }
        text.setOnClickListener(TextClickListener(item))
    }


    private class TextClickListener(private val item: Text): View.OnClickListener{
        override fun onClick(v: View?) {
            // 把该记录移到最新，再按名称搜索
            LitePal.deleteAll(Text::class.java,"name=?",item.name)
            Text(item.name).save()
            SearchRequest().search(item.name,SearchCallback())
        }

        private class SearchCallback: ResultListener {
            override fun success(bean: Any) {
            }

            override fun error(error: String) {
                ViewUtils.toast(error)
            }

        }
    }

}
