/*
 * Shows a four-page first-run walkthrough in a ViewPager2. Each page gets localized title and
 * button text, plus a background picked by position from a typed array resource. The first three
 * buttons move the pager forward one page. The last button clears the first-run preference, calls
 * ActivityLauncher.removeJobs through AppHelper.runSafely, and closes the activity. The page list
 * goes to OnboardingPagesAdapter, and the indicator is then attached to the same pager.
 */
package com.ixritec.common.gui.activities

import adapters.OnboardingPagesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.ixritec.common.gui.base.BindingActivity
import app.ui.binding.OnboardingActivityBinding
import gift.freecards.apex.R
import invite.InviteLayouts
import app.localization.AppHelper
import logging.ErrorLogger
import app.messages.MessageTexts
import navigation.ActivityLauncher
import onboarding.ImagePage
import onboarding.TasksPage
import app.prefs.UserPrefKey as Preferences
import ColorUtils.ResourceHelper as DpConverter

class OnboardingActivity : BindingActivity<OnboardingActivityBinding>() {

    override fun createBindingInflater(): (LayoutInflater) -> OnboardingActivityBinding =
        OnboardingActivityBinding::inflate

    /**
     * Advances by exactly one page, for example from item 0 to item 1; the fourth page uses its
     * own action, so this only runs from pages one to three.
     */
    private fun goToNextPage(pager: ViewPager2) {
        pager.currentItem += 1
    }    

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inviteDataList.addAll(InviteLayouts.twentyThirdItems)
        ErrorLogger.v("show onboarding")

        // Pairs of a task label and its reward text, in the order diamond, platinum, royal, magic;
        // only the second page receives them, as internetShops.
        val list = listOf(
                DpConverter.getString(R.string.onb_diamond_task) to
                        MessageTexts.diamondTaskRewardText,
                DpConverter.getString(R.string.onb_platinum_task) to
                        MessageTexts.platinumTaskRewardText,
                DpConverter.getString(R.string.onb_royal_task) to
                        MessageTexts.royalTaskRewardText,
                DpConverter.getString(R.string.onb_magic_task) to
                        MessageTexts.magicTaskRewardText)

        // Shared button action for the first three pages; it reads binding.pager when clicked
        // rather than capturing it.
        val next: () -> Unit = {
            ErrorLogger.v("go to onboarding next page")

            val pager = binding.pager
            goToNextPage(pager)
        }
        // Indices 0 to 3 give the backgrounds of the four pages in order; getResourceId falls back
        // to R.drawable.onb_title_background when an entry is missing or not a resource.
        val backgrounds = resources.obtainTypedArray(R.array.onboarding_background_list)

        val pager = binding.pager
        // The order of this list is the page order in the pager; every title is formatted with
        // AppHelper.formatDefaultCount() and AppHelper.gameNameAlias.
        val items = listOf(
            ImagePage(
                title = DpConverter.getString(
                    R.string.onb_title_first,
                    AppHelper.formatDefaultCount(),
                    AppHelper.gameNameAlias),
                buttonText = DpConverter.getString(R.string.onb_btn_caption_first),
                backgroundResId = backgrounds.getResourceId(0, R.drawable.onb_title_background),
                onboardingImageResId = R.drawable.onb_img_1,
                nextPageAction = next),

            TasksPage(
                title = DpConverter.getString(
                    R.string.onb_title_second,
                    AppHelper.formatDefaultCount(),
                    AppHelper.gameNameAlias),
                buttonText = DpConverter.getString(R.string.onb_btn_caption_second),
                backgroundResId = backgrounds.getResourceId(1, R.drawable.onb_title_background),
                internetShops = list,
                nextPageAction = next),

            ImagePage(
                title = DpConverter.getString(
                    R.string.onb_title_third,
                    AppHelper.formatDefaultCount(),
                    AppHelper.gameNameAlias),
                buttonText = DpConverter.getString(R.string.onb_btn_caption_third),
                backgroundResId = backgrounds.getResourceId(2, R.drawable.onb_title_background),
                onboardingImageResId = R.drawable.onb_img_3,
                nextPageAction = next),

            ImagePage(
                title = DpConverter.getString(
                    R.string.onb_title_fourth,
                    AppHelper.formatDefaultCount(),
                    AppHelper.gameNameAlias),
                buttonText = DpConverter.getString(
                    R.string.onb_btn_caption_fourth,
                    AppHelper.currencyPluralOrDefault()),
                backgroundResId = backgrounds.getResourceId(3, R.drawable.onb_title_background),
                onboardingImageResId = R.drawable.onb_img_4,
                nextPageAction = {
                    ErrorLogger.v("finish onboarding")
                    Preferences.isFirstRun.setBoolean(false)
                    AppHelper.runSafely {
                        ActivityLauncher.removeJobs(this)
                    }
                    finish()
                }))

        pager.adapter = OnboardingPagesAdapter(items)

        // Recycled only after all four getResourceId calls have run, because a TypedArray must not
        // be read after recycle().
        backgrounds.recycle()

        binding.indicator.attachToPager(binding.pager)
    }

}
