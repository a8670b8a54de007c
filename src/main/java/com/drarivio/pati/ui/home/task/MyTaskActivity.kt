/*
 * Screen that hosts HomeNewTaskFragment and shows the signed-in user's deposit. Its constructor
 * subscribes to TaskRefreshEvent, so any posted refresh, such as the one HomeTaskView sends when a
 * countdown ends, reloads the task list through taskViewModel. onCreate adds the fragment once
 * with the intent's extras as its arguments and observes urgeAccount. onResume adjusts the status
 * bar and reloads the account whenever a token is present.
 */
package com.drarivio.pati.ui.home.task

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.MyTaskLayoutBinding
import com.drarivio.pati.model.UrgeAccount
import com.drarivio.pati.event.EventBus
import lib.core.base.event.TaskRefreshEvent
import com.drarivio.pati.account.UserManager

/**
 * Task activity page
 *
 * Loaded with {@link HomeNewTaskFragment}
 * */
class MyTaskActivity : BaseStatsActivity<MyTaskLayoutBinding>(), View.OnClickListener {

    init {
        // Subscribed at construction, before onCreate runs; the event's contents are not read, and
        // every event triggers a full task reload.
        addDisposable(EventBus.toObservable(TaskRefreshEvent::class.java).subscribe({
            refreshTasks(it)
        }, {
            handleError(it)
        }))
    }

    private fun refreshTasks(event: TaskRefreshEvent) {
        taskViewModel.loadTaskList()
    }

    private fun updateMoney(urgeAccount: UrgeAccount?) {
        // Shows the deposit only when the account's uid matches the current user; a null account
        // or another uid leaves the last shown value on screen.
        if (urgeAccount != null && urgeAccount.uid == UserManager.getUserId()) {
            binding.money?.text = urgeAccount.deposit.toString()
        }
    }

    override fun initPageNameAndReferPageName() {
        pageName = "taskPage"
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.toolbarBack -> {
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * Hosts the task fragment and shows the balance of the current user's account
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content is set, so it comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        binding.click = this

        val taskFragment: Fragment = HomeNewTaskFragment()
        val bundle = intent?.extras
        taskFragment.arguments = bundle
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, taskFragment).commit()

        mainViewModel.urgeAccount.observe(this) { account ->
            updateMoney(account)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clear the light status bar flag; older versions get a transparent status bar instead
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            val decor = window.decorView
            var ui = decor.systemUiVisibility
            // ANDs with the inverted flag, so only the light-status-bar bit is cleared and the
            // other visibility flags are kept.
            ui = ui and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            decor.systemUiVisibility = ui
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // An empty token means nobody is signed in, so no account request is made.
        if (UserManager.getToken().isNotEmpty()) {
            mainViewModel.loadUrgeAccount()
        }
    }

    private fun handleError(e: Throwable) {
        // Errors from the event stream are ignored
    }

    companion object {
        private const val TAG = "MyTaskActivity"
    }
}
