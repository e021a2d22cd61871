/*
 * Lets the user start selling an account. Setup shows a rules dialog and checks the login and
 * real-name values stored in the "users_info" preferences. It also manages a grid of up to six
 * chosen images. Picked photos go to DealViewModel through addImage. The images observer then
 * copies the model's list into selectedImages (the list ImageAdapter was built on), appends an add
 * tile while there are fewer than six, resizes the grid and refreshes the adapter. onResume and
 * the dialog's second callback switch get_cdk between its active and grey state.
 */
package com.tellerel.core.aiwan.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.atools.util.setHeight
import com.gushenge.core.beans.IndexTop
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.tellerel.core.R
import com.tellerel.core.aiwan.activity.LoginAiWanActivity
import com.tellerel.core.aiwan.activity.ShiMingWanActivity
import com.tellerel.core.fragments.BaseFragment
import com.tellerel.core.uis.showConfirmDialog
import com.tellerel.core.utils.AppConfig
import com.tellerel.core.utils.previewImages
import com.tellerel.core.utils.resourceUri
import com.tellerel.core.utils.toast
import com.tellerel.core.viewmodel.DealViewModel
import kotlinx.android.synthetic.main.fragment_add_page.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class SellAiWanFragment : BaseFragment() {

    val topList = ArrayList<IndexTop>()

    private val viewModel: DealViewModel by viewModels()
    /**
     * The adapter holds this exact instance, so it must only be changed in place (clear/addAll).
     * Assigning a new list would leave the adapter showing the old one.
     */
    private var selectedImages = ArrayList<Uri>()
    private val imageAdapter = ImageAdapter(R.layout.deal_images_item,selectedImages)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_add_page, container, false)
    }

    /**
     * Runs on every resume, so the grey, unclickable state set by the dialog callback lasts only
     * until the fragment resumes again.
     */
    override fun onResume() {
        super.onResume()


        get_cdk.isClickable = true
        get_cdk.background= resources.getDrawable(R.drawable.button_bj)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    fun setupViews() {

        // A missing context gives a null username, which takes the login branch. For a logged-in
        // user, any "shiming" value other than "1", including null, opens ShiMingWanActivity.
        pop_choose.setOnClickListener {
            "暂无游戏".toast()
            val sp = context?.getSharedPreferences("users_info", Context.MODE_PRIVATE)
            val username = sp?.getString("uname", null)
            val shiming=sp?.getString("shiming", null)
            if (username == null || "" == username) {
                //没有登录
                requireActivity().startActivity<LoginAiWanActivity>()
            }else{
                if(shiming!="1"){
                    requireActivity().startActivity<ShiMingWanActivity>()
                }
            }
        }
        choose_admin.setOnClickListener { }


        // Shown each time the views are set up. It is made non-cancelable, so it is meant to be
        // closed through its buttons.
        showConfirmDialog("我要卖号","1.出售申请提交后，官方将冻结小号审核信息，该小号在该游戏中的角色都将移除，无法登陆；\n" +
                "2.审核小号信息需保证真实有效，若审核不通过，或者您下架商品，可重新登录小号；\n" +
                "3.一旦售出，无法找回小号；\n" +
                "4.售出将收取5%手续费（最低5元），月度会员只需收取4%手续费（最低4元），季度会员只需收取3%手续费，年度会员免手续费！剩余收益发送至您的钱包内。\n" +
                "5.商品售出后，买家3天内无投诉，收益可解冻提现。                        "
            ,"立即出售","放弃出售",{
            // Reads "shiming" again at click time, so the value is current when the dialog answer
            // comes back.
            val sp = context?.getSharedPreferences("users_info", Context.MODE_PRIVATE)
            val shiming=sp?.getString("shiming", null)
            if(shiming!="1"){
                requireActivity().startActivity<ShiMingWanActivity>()
            }

            },{
            // The second callback greys out get_cdk and makes it unclickable.
            get_cdk.isClickable = false
            get_cdk.background= resources.getDrawable(R.drawable.button_bj_grey)
        }).setCancelable(false)
        viewModel.images.observe(viewLifecycleOwner){
            selectedImages.clear()
            selectedImages.addAll(it)

            // The tile is added only below six images, so the grid holds at most six entries. For
            // example, 6 photos give 6 cells and no tile.
            if (it.size < 6) {
                // 添加一个“添加”项到列表末尾
                selectedImages.add(resourceUri(R.drawable.deal_add))
            }

            // More than three entries need a second row of the 3-column grid. For example, 3
            // photos plus the tile make 4 entries, which gives 205dp; 2 photos plus the tile make
            // 3, which gives 110dp.
            rvImages.setHeight(if (selectedImages.size > 3){
                requireActivity().dip(205)
            }else{
                requireActivity().dip(110)
            }
            )
            imageAdapter.notifyDataSetChanged()
        }



        // Both scroll directions are disabled, so the height set in the observer must fit every
        // row.
        rvImages.layoutManager = object : GridLayoutManager(context, 3){
            override fun canScrollVertically(): Boolean = false
            override fun canScrollHorizontally(): Boolean = false
        }
        rvImages.adapter = imageAdapter
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            val defaultImageUri = resourceUri(R.drawable.deal_add) // 获取默认Uri

            // Only the last cell can be the add tile. With six photos there is no tile, so the
            // last cell also falls through to preview.
            if (position == selectedImages.size - 1) { // 检查点击的是否是最后一个元素（默认图像）
                if (selectedImages[position] == defaultImageUri) { // 确认是否是默认图像被点击
                    // Counting without the tile makes 6 - size the number of images still allowed,
                    // e.g. 2 picked gives a limit of 4.
                    openPhotoPicker(6-(selectedImages - defaultImageUri).size)
                } else {
                    // 如果点击的不是默认图像，执行其他操作，例如查看大图等
                    previewImages(selectedImages, position)
                }
            } else {
                // 如果不是最后一个元素，执行其他操作
                previewImages(selectedImages, position)
            }
        }

        // setOnClickListener also makes the view clickable, so any later disabling (the dialog
        // callback) must happen after this call.
        get_cdk.setOnClickListener(NoOpClickListener)

    }

    /**
     * max caps how many photos the album returns in one pick.
     */
    private fun openPhotoPicker(max: Int) {
        EasyPhotos.createAlbum(this, false, AppConfig.imageEngine())
            .setCount(max)
            .setFileProviderAuthority("/")
            .start(object :
                SelectCallback() {
                // The results only go to the view model. The grid updates through the images
                // observer, not here.
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    photos?.forEach { photo ->
                        viewModel.addImage(photo.uri)
                    }
                }
            })
    }

    private inner class ImageAdapter(layoutResId: Int, images: ArrayList<Uri>) :
        BaseQuickAdapter<Uri, BaseViewHolder>(layoutResId, images) {
        /**
         * Loads every entry through Glide, including the resource Uri of the add tile.
         */
        override fun convert(helper: BaseViewHolder, item: Uri) {
            val view = helper.getView<ImageView>(R.id.imageView)
            Glide.with(context).load(item).into(view)


        }
    }

}
