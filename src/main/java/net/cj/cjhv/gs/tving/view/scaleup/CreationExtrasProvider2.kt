package net.cj.cjhv.gs.tving.view.scaleup

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * provider 가 없거나 null 을 돌려주면 액티비티의 기본 CreationExtras 를 쓴다.
 */
internal class CreationExtrasProvider2(
    private val provider: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras
{
    // Both a null provider and a provider returning null fall back to the activity's defaults, so
    // the result is never null.
    override fun invoke() = provider?.invoke() ?: activity.defaultViewModelCreationExtras
}
