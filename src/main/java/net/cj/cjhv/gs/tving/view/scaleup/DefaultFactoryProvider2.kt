/*
 * Function object that defers reading the activity's factory property until each invoke, rather
 * than capturing it at construction.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 액티비티의 기본 ViewModelProvider.Factory 를 돌려준다.
 */
internal class DefaultFactoryProvider2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory
{
    override fun invoke() = activity.defaultViewModelProviderFactory
}
