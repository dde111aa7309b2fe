package com.yandex.pay.inapps

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.yandex.pay.inapps.base.data.channels.snackbar.SnackbarEvent
import com.yandex.pay.inapps.base.presentation.views.extentions.createSnackbar
import com.yandex.pay.inapps.di.activity.DaggerYPayActivityComponent
import com.yandex.pay.inapps.di.activity.YPayActivityComponent
import com.yandex.pay.inapps.presentation.main.GlobalPaymentViewModelImpl
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The payment activity. It builds the payment flow's component and its global payment view model,
 * shows each snackbar that the flow emits, and finishes with the result that ends the flow, in
 * the intent extra [EXTRA_RESULT].
 */
public class YPayActivity : AppCompatActivity() {

    internal lateinit var component: YPayActivityComponent
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component = DaggerYPayActivityComponent.factory().create(applicationContext)
        // Lives as long as the activity's view model store, collecting the transaction states.
        ViewModelProvider(
            this,
            viewModelFactory { initializer { component.globalPaymentViewModelFactory().create() } },
        )[GlobalPaymentViewModelImpl::class.java]

        val contentView = ActivityCompat.requireViewById<View>(this, android.R.id.content)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    component.snackbarDataEmitter().snackbarData
                        .filterIsInstance<SnackbarEvent.Show>()
                        .collect { contentView.createSnackbar(it)?.show() }
                }
                val result = component.router().result.filterNotNull().first()
                setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT, result))
                finish()
            }
        }
    }

    public companion object {
        public const val EXTRA_RESULT: String = "ypay_result"
    }
}
