/*
 * Builds the customer center screen from three references created by the controller: a top bar, a
 * scrolling column under it with header, category list and footer, and, only when onboarding is
 * on, a chat button. The controller's helper hash is read and the controller reset before layout.
 * The hash is compared again afterwards to decide whether onBack runs as a side effect. Categories
 * go into an ordered map from localized label to category object, which the list then shows.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

/**
 * Customer center content placed with references from [controller]: a title bar, a scrollable
 * category list and, when [showOnboarding] is set, a floating chat button.
 */
@Composable
fun CustomerCenterContent(
    showDialogState: MutableState2<Any?>,
    controller: LazyViewModel,
    onBack: () -> Unit,
    onNavigate: (String3) -> Any?,
    showOnboarding: Boolean,
) {
    showDialogState.value = Unit
    // Kept from before the reset and ref creation so the check at the end can tell whether laying
    // out changed the hash.
    val previousHelperHash = controller.helperHash
    controller.reset()
    val refScope = controller.createRefs().scope as LazyViewModel
    val titleRef = refScope.createRef()
    val contentRef = refScope.createRef()
    val chatRef = refScope.createRef()

    val titleConstraints = remember { ConstraintLambdas.titleConstraints }
    val titleModifier = LazyViewModel.constrain(Modifier, titleRef, titleConstraints)
    val customerCenterTitle = stringResource(R.string.customer_center_title)
    CustomerCenterTopBar(onNavigate, customerCenterTitle, titleModifier)

    // Keyed on titleRef so the content constraints are rebuilt if the title reference changes.
    val contentConstraints = remember(titleRef) { RefConstraintLambda(titleRef, 2) }
    Column(
        modifier = LazyViewModel.constrain(Modifier, contentRef, contentConstraints)
            .scrollVertically(rememberScrollPosition(), true),
    ) {
        CustomerCenterHeader(null)
        // Insertion order is kept, so FAQ comes first. The three onboarding-only entries follow
        // when enabled, then mid-way termination, retraction and terms. Two equal labels would
        // collapse into one entry holding the later category.
        val categories = buildMap<String, Any> {
            put(stringResource(R.string.customer_center_category_faq), FaqCategory)
            if (showOnboarding) {
                put(stringResource(R.string.customer_center_category_onboarding_inquiry_write), InquiryWriteCategory)
                put(stringResource(R.string.customer_center_category_inquiry_history), InquiryHistoryCategory)
                put(
                    stringResource(R.string.customer_center_category_subscription_cancellation),
                    SubscriptionCancellationCategory
                )
            }
            put(
                stringResource(R.string.customer_center_category_middle_way_termination),
                MiddleWayTerminationCategory
            )
            put(
                stringResource(R.string.customer_center_category_subscription_retraction),
                SubscriptionRetractionCategory
            )
            put(stringResource(R.string.customer_center_category_terms), TermsCategory)
        }
        CategoryList(onNavigate, categories, null)
        CustomerCenterFooter(showOnboarding, onNavigate, Modifier.padding(bottom = 64.dp))
    }

    if (showOnboarding) {
        val chatConstraints = remember { ConstraintLambdas.chatButtonConstraints }
        // Rebuilt only when onNavigate changes; the result is cast to a no-argument click handler.
        val onChatClick = remember(onNavigate) { NavigateClickLambda(onNavigate, 1) }
        ChatFloatingButton(
            LazyViewModel.constrain(Modifier.padding(16.dp), chatRef, chatConstraints)
                .clickable(onClick = onChatClick as () -> Unit),
            stringResource(R.string.customer_center_floating_btn_chat),
        )
    }

    // A changed hash means composing this content altered the controller, so onBack is scheduled
    // to run after the composition is applied.
    if (controller.helperHash != previousHelperHash) {
        SideEffect(onBack)
    }
}
