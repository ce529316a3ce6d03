/*
 * Shows an about screen whose two rows open web pages. onCreate inflates the view binding, applies
 * immersive system bars and registers the activity as click listener for both rows, and onClick
 * maps the tapped row's id to a titled WebActivity launch. Other screens enter through the
 * companion startActivity helper.
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorrirel.mall.R
import com.lorrirel.mall.databinding.ActivitySettingAboutBinding
import com.lorrirel.mall.ui.WebActivity
import com.lorrirel.mall.ui.base.ActivityBase
import com.lorrirel.mall.util.SystemBarCompatUtils

class AboutActivity : ActivityBase(), View.OnClickListener {

    /**
     * Lazy, so inflation waits until onCreate first reads it, when layoutInflater is usable; a
     * plain initializer would run before the activity has a context.
     */
    private val binding by lazy { ActivitySettingAboutBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        SystemBarCompatUtils.setScreenImmerse(this)
        binding.userAgreementLayout.setOnClickListener(this)
        binding.privacyPolicyLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Last argument selects the page: 1 = user agreement, 2 = privacy policy
        when (v.id) {
            R.id.user_agreement_layout ->
                WebActivity.startActivity(
                    this,
                    getString(R.string.setting_user_agreement),
                    1
                )

            R.id.privacy_policy_layout ->
                WebActivity.startActivity(
                    this,
                    getString(R.string.setting_privacy_policy),
                    2
                )
        }
    }

    companion object {
        /**
         * Lets Java callers write AboutActivity.startActivity(activity) without going through
         * Companion.
         */
        @JvmStatic
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, AboutActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
