/*
 * Shows finished deals as a vertical list. Once the view exists, onViewCreated calls
 * loadDealSuccessInfo, which asks AiWanRequest.DealSuccessInfo for the data. All RecyclerView
 * setup happens inside that callback: the layout manager, a new DealSuccessAdapter built on
 * result.data, and the click listener. Each row shows a title, a deal time, an image and a price.
 * Tapping a row opens GameContentAiWanActivity and passes the tapped entry's id as "gid".
 */
package com.tellerel.core.aiwan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.R
import com.tellerel.core.aiwan.activity.GameContentAiWanActivity
import com.tellerel.core.aiwan.bean.DataHome
import com.tellerel.core.aiwan.http.AiWanRequest
import com.tellerel.core.fragments.BaseFragment
import com.tellerel.core.utils.ImageLoader
import kotlinx.android.synthetic.main.fragment_dealsuccess_aiwan.*
import org.jetbrains.anko.startActivity

class DealSuccessFragment : BaseFragment() {

    /**
     * Assigned only inside the request callback, so reading it before the first response throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dealAdapter: DealSuccessAdapter



    fun loadDealSuccessInfo(){
        AiWanRequest.DealSuccessInfo { result ->
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            // The synthetic view lookup can return null if the view is gone when the callback
            // runs, so the safe calls turn into no-ops instead of crashing.
            deal_recycler?.layoutManager = layoutManager
            dealAdapter = DealSuccessAdapter(
                R.layout.item_deal_success_aiwan,
            result.data
            )
            deal_recycler?.adapter = dealAdapter

            // position indexes result.data, the same list the adapter shows, so row and id stay
            // matched while that list is unchanged.
            dealAdapter.setOnItemClickListener { adapter, view, position ->
                // 点击条目跳转小号详情
                context?.startActivity<GameContentAiWanActivity>("gid" to result.data[position].id)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dealsuccess_aiwan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts here rather than in onCreateView because the callback resolves
        // deal_recycler from the fragment's view, which only exists after inflation.
        loadDealSuccessInfo()

    }

    private fun resetState() {
    }

    class DealSuccessAdapter(val layoutRes: Int, data: MutableList<DataHome>) :
        BaseQuickAdapter<DataHome, BaseViewHolder>(layoutRes,data) {

        /**
         * Runs for each visible row and fills its views from one DataHome entry. The prefixes
         * label the raw time and price strings.
         */
        override fun convert(holder: BaseViewHolder, item: DataHome){
            holder.setText(R.id.tvTitle,item.list_Title)
                .setText(R.id.tvTime,"成交时间：" + item.shelf_Time)
            ImageLoader.load(holder.getView(R.id.ivImage),item.list_Img)
            holder.setText(R.id.price,"成交价格：￥" + item.new_Price)

        }
    }
}
