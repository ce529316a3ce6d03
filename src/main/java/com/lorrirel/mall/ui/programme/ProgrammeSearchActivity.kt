/*
 * Search screen for programmes: it plugs ProgrammeListAdapter and ProgrammeListViewModel into the
 * shared search activity base and sends each tap on a list row to ProgrammeHelper. It reloads the
 * view model's data when the helper asks for a reload or when a programme-changed event arrives.
 * When a programme is removed, it drops just that row instead of reloading. It subscribes to
 * NewPowerEventManager in onCreate and unsubscribes in onDestroy, so events reach it only between
 * those two calls.
 */
package com.lorrirel.mall.ui.programme

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProgrammeBean
import com.lorrirel.mall.context.NewPowerEventEntity
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.context.NewPowerEventSubscriber
import com.lorrirel.mall.databinding.ActivitySearchBinding
import com.lorrirel.mall.ui.base.SearchActivityBase
import com.lorrirel.mall.ui.base.SearchListAdapterBase
import com.lorrirel.mall.ui.base.SearchPageViewModelBase
import com.lorrirel.mall.ui.programme.adapter.ProgrammeListAdapter
import com.lorrirel.mall.ui.programme.model.ProgrammeListViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProgrammeSearchActivity : SearchActivityBase<ProgrammeBean>(),
    ProgrammeListAdapter.OnProgrammeItemListener, ProgrammeHelper.OnProgrammeHelperCallBack,
    NewPowerEventSubscriber {
    /**
     * The helper is built lazily on the first tap and receives the activity, which implements
     * OnProgrammeHelperCallBack.
     */
    private val programmeHelper by lazy {
        ProgrammeHelper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is paired with the unregister in onDestroy; both calls go through the same
        // singleton instance.
        NewPowerEventManager.getInstance().registerEventSubscriber(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NewPowerEventManager.getInstance().unregisterEventSubscriber(this)
    }

    override fun onInitView(viewBinding: ActivitySearchBinding) {
        super.onInitView(viewBinding)
        viewBinding.searchEdit.setHint(R.string.programme_search_hint)
    }

    override fun onCreateListAdapter(): SearchListAdapterBase<ProgrammeBean> {
        return ProgrammeListAdapter(this, this)
    }

    override fun onCreateViewModel(): SearchPageViewModelBase<ProgrammeBean> {
        // ViewModelProvider scopes the model to this activity, so the same ProgrammeListViewModel
        // instance is returned across configuration changes; the factory needs the application for
        // an AndroidViewModel.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(ProgrammeListViewModel::class.java)
    }

    override fun onItemClick(view: View, bean: ProgrammeBean) {
        // These ids are the four views ProgrammeListAdapter wires to its click listener; a tap on
        // any other id does nothing.
        when (view.id) {
            R.id.update_button -> {
                // Update and view open the same detail call and differ only by the trailing true
                // flag.
                programmeHelper.showProgrammeDetail(this, bean.id, true)
            }
            R.id.view_button -> {
                programmeHelper.showProgrammeDetail(this, bean.id)
            }
            R.id.copy_button -> {
                programmeHelper.copyProgramme(this, this, bean.id)
            }
            R.id.close_layout -> {
                programmeHelper.deleteProgramme(this, this, bean)
            }
        }
    }

    override fun onLoadProgrammeList() {
        // When the helper asks for a reload, the whole result list is refreshed from the view
        // model.
        viewModel.refreshData()
    }

    override fun onProgrammeItemRemoved(programme: ProgrammeBean) {
        // A removal updates only the one row in the adapter, with no reload.
        removeAdapterItem(programme)
    }

    /**
     * MAIN delivery lets the handler touch the view model and UI directly; only programme-changed
     * events trigger a refresh, and every other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(eventEntity: NewPowerEventEntity) {
        if (eventEntity is NewPowerEventEntity.OnProgrammeChangedEventEntity) {
            viewModel.refreshData()
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            // This is a plain launch with no extras, so the screen opens with an empty query.
            activity.startActivity(Intent(activity, ProgrammeSearchActivity::class.java))
        }
    }

}
