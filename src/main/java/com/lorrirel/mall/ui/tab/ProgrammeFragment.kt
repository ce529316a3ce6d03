/*
 * Shows the user's programme list in a tab, loading it only when the user's scheme authority
 * allows. Authority comes from an application-scoped UserViewModel: onInitView uses any cached
 * value, and the userAuthorityData observer reacts to later ones, with the hasAuthority field
 * keeping both paths from refreshing twice. List pages come from an activity-scoped
 * ProgrammeListViewModel, whose responseData observer closes the refresh or load-more indicator,
 * updates the adapter and switches between list and empty view. Item buttons go to
 * ProgrammeHelper, which calls back here to reload or remove a row, and programme-change events
 * from NewPowerEventManager also trigger a reload.
 */
package com.lorrirel.mall.ui.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.ProgrammeBean
import com.lorrirel.mall.bean.UserAuthorityBean
import com.lorrirel.mall.context.NewPowerEventEntity
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.context.NewPowerEventSubscriber
import com.lorrirel.mall.databinding.FragmentProgrammerBinding
import com.lorrirel.mall.ui.model.UserViewModel
import com.lorrirel.mall.ui.programme.ProgrammeActivity
import com.lorrirel.mall.ui.programme.ProgrammeHelper
import com.lorrirel.mall.ui.programme.model.ProgrammeListViewModel
import com.lorrirel.mall.ui.tab.adapter.ProgrammeListAdapter
import com.lorrirel.mall.util.SystemBarCompatUtils
import com.lorrirel.mall.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 方案
 * */
class ProgrammeFragment : TabFragmentBase<FragmentProgrammerBinding, ProgrammeListViewModel>(), ProgrammeListAdapter.OnProgrammeItemListener,
    ProgrammeHelper.OnProgrammeHelperCallBack, NewPowerEventSubscriber,
    View.OnClickListener {
    //是否有权限
    private var hasAuthority = false


    /**
     * Built lazily on first access with requireActivity, so it must not be touched before the
     * fragment is attached; the fragment itself is passed as the item listener.
     */
    protected val listAdapter: ProgrammeListAdapter by lazy {
        ProgrammeListAdapter(requireActivity(), this)
    }


    /**
     * The application object serves as the ViewModelStoreOwner, so this UserViewModel and its
     * cached authority outlive this fragment and its activity.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProvider(
            requireActivity().application as MallApplication,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(
            UserViewModel::class.java
        )
    }
    /**
     * The fragment implements the helper's callback interface, whose onLoadProgrammeList and
     * onProgrammeItemRemoved are overridden below.
     */
    private val programmeHelper: ProgrammeHelper by lazy {
        ProgrammeHelper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so events are received for the whole fragment
        // lifetime rather than only while the view exists.
        NewPowerEventManager.getInstance().registerEventSubscriber(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NewPowerEventManager.getInstance().unregisterEventSubscriber(this)

    }


    /**
     * Uses an authority value already held by the shared UserViewModel, so the list can load at
     * once instead of waiting for the observer set up in onInitViewModel.
     */
    override fun onInitView(viewBinding: FragmentProgrammerBinding, viewModel: ProgrammeListViewModel) {
        super.onInitView(viewBinding, viewModel)
        viewBinding.addProgrammerText.visibility = View.VISIBLE
        viewBinding.titleText.setText(R.string.title_programme)
        //对状态栏的填充
        val padding = SystemBarCompatUtils.getStatusBarPaddingTop(requireActivity())
        viewBinding.titleBarLayout.setPadding(0, padding, 0, 0)


        //初始化列表
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.listView.layoutManager = layoutManager
        viewBinding.listView.adapter = listAdapter

        //默认禁用刷新和加载更多
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setEnableLoadMore(false)
        // Called before any response so the empty view, not a blank list, shows; listData may
        // already hold rows because the view model is activity-scoped.
        switchEmptyView()
        //检查权限
        if (userViewModel.userAuthority!=null){
            updateUserAuth(userViewModel.userAuthority!!)
            if (hasAuthority(userViewModel.userAuthority!!)){
                // Setting the flag here stops the authority observer from issuing a second
                // refreshData when it later receives the same authority.
                hasAuthority = true
                viewBinding.refreshLayout.setEnableRefresh(true)
                //刷新数据
                viewModel.refreshData()
                viewBinding.emptyView.setModeType(0)
            }else{
                // Mode 1 is used only for the no-authority case; mode 0 is restored whenever
                // authority is present.
                viewBinding.emptyView.setModeType(1)
                switchEmptyView()
            }
        }
    }



    override fun onCreateViewBinding(inflater: LayoutInflater) = FragmentProgrammerBinding.inflate(inflater)

    override fun onInitViewModel(viewModel: ProgrammeListViewModel) {
        super.onInitViewModel(viewModel)

        // loadType 0 means the response answers a refresh and any other value a load-more; passing
        // isSuccess lets the layout show success or failure.
        viewModel.responseData.observe(this) {
            if (viewModel.loadType == 0) {
                viewBinding.refreshLayout.finishRefresh(it.isSuccess)
            } else {
                viewBinding.refreshLayout.finishLoadMore(it.isSuccess)
            }

            if (!it.isSuccess) {
                // On failure the existing rows stay; only the empty text changes and the message
                // is toasted.
                viewBinding.emptyView.setEmptyText(getString(R.string.load_error))
                ToastUtils.showToast(context, it.msg)
            } else {
                viewBinding.emptyView.setEmptyText(getString(R.string.no_data))
                @Suppress("UNCHECKED_CAST")
                listAdapter.updateList((it.data as PageListDataBean<ProgrammeBean>).totalRecords, viewModel.listData, !viewModel.isLoadMoreEnabled)
                switchEmptyView()
                // Load more stays enabled only while the view model reports more pages.
                viewBinding.refreshLayout.setEnableLoadMore(viewModel.isLoadMoreEnabled)

            }
        }
        userViewModel.userAuthorityData.observe(this) {
            if (it!=null){
                //更新权限显示
                updateUserAuth(it)
                //检查权限
                if (hasAuthority(it)){
                    // Only a change from no authority to authority refreshes; two emissions in a
                    // row with the same allowed value refresh once.
                    if (!hasAuthority){
                        hasAuthority = true
                        //更新下拉刷新
                        if (viewBinding != null) {
                            viewBinding.refreshLayout.setEnableRefresh(true)
                        }
                        //刷新数据
                        viewModel.refreshData()
                    }

                    viewBinding.emptyView.setModeType(0)
                }else{
                    // Clearing the rows lets switchEmptyView show the empty view in mode 1.
                    viewModel.clearData()
                    hasAuthority = false
                    //没有权限
                    if (viewBinding != null) {
                        viewBinding.refreshLayout.setEnableRefresh(false)
                        viewBinding.emptyView.setModeType(1)
                        switchEmptyView()
                    }
                }
            }
        }
        //刷新数据
        userViewModel.refreshData()
    }

    /**
     * Shows exactly one of list and empty view, judged from the view model's listData rather than
     * the adapter.
     */
    private fun switchEmptyView() {
        val listData = viewModel.listData
        viewBinding.listView.visibility = if (listData.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.emptyView.visibility = if (listData.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onInitListener(viewBinding: FragmentProgrammerBinding, viewModel: ProgrammeListViewModel) {
        super.onInitListener(viewBinding, viewModel)

        //设置刷新监听
        viewBinding.refreshLayout.setOnRefreshListener {
            //刷新数据
            if (!viewModel.refreshData()) {
                // A false result is treated as no request started, so the spinner is closed after
                // 500 ms here instead of by the response observer.
                it.finishRefresh(500)
            }
        }

        viewBinding.refreshLayout.setOnLoadMoreListener {
            //加载下一页数据
            if (!viewModel.loadNextPageData()) {
                // Same rule as refresh: without a started request, the load-more indicator is
                // closed after 500 ms.
                it.finishLoadMore(500)
            }
        }

        viewBinding.addProgrammerText.setOnClickListener(this)
    }

    override fun onCreateViewModel(): ProgrammeListViewModel {
        // Scoped to the activity, so list data and paging state survive recreation of this
        // fragment.
        return ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(ProgrammeListViewModel::class.java)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_programmer_text -> {
                ProgrammeActivity.startActivity(requireActivity())
            }
        }
    }



    override fun onItemClick(view: View, bean: ProgrammeBean) {
        when (view.id) {
            // Editing opens the detail with the extra true flag; viewing below uses the default.
            R.id.update_button -> {//编辑
                this.programmeHelper.showProgrammeDetail(requireActivity(), bean.id, true)
            }
            R.id.close_layout -> {//移除
                // The fragment is passed as callback, so a successful delete comes back through
                // onProgrammeItemRemoved.
                programmeHelper.deleteProgramme(requireActivity(), this, bean)
            }
            R.id.view_button -> {//查看
                programmeHelper.showProgrammeDetail(requireActivity(), bean.id)
            }
            R.id.copy_button -> {//复制
                programmeHelper.copyProgramme(requireActivity(), this, bean.id)
            }
        }
    }

    override fun onLoadProgrammeList() {
        //刷新方案列表
        viewModel.refreshData()
    }

    override fun onProgrammeItemRemoved(programme: ProgrammeBean) {
        // Removes the row locally without reloading, then rechecks whether the list is now empty.
        listAdapter.removeItem(programme)

        switchEmptyView()
    }

    /**
     * MAIN thread mode delivers the event on the main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(eventEntity: NewPowerEventEntity) {
        when (eventEntity) {
            is NewPowerEventEntity.OnProgrammeChangedEventEntity -> {
                viewModel.refreshData()
            }
        }
    }


    /**
     * 更新权限显示
     */
    protected fun updateUserAuth(userAuthority: UserAuthorityBean) {
        // Any value other than 3 shows the add button; 3 hides it as INVISIBLE, so it keeps its
        // layout space.
        if (userAuthority.schemeAuthority!=3){
            viewBinding?.addProgrammerText?.visibility = View.VISIBLE
        }else{
            viewBinding?.addProgrammerText?.visibility = View.INVISIBLE
        }

    }

    /**
     * Same rule as updateUserAuth: only a schemeAuthority of 3 denies access.
     */
    fun hasAuthority(userAuthority: UserAuthorityBean):Boolean{
        return userAuthority.schemeAuthority != 3
    }

}
