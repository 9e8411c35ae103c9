package onboarding

import androidx.annotation.DrawableRes

/** A page of the first-run walkthrough: a title on its background and a button that goes on. */
sealed class OnboardingPage(
    val title: String,
    val buttonText: String,
    @DrawableRes val backgroundResId: Int,
    val nextPageAction: () -> Unit
)

/** A page that shows one picture under its title. */
class ImagePage(
    title: String,
    buttonText: String,
    backgroundResId: Int,
    @DrawableRes val onboardingImageResId: Int,
    nextPageAction: () -> Unit
) : OnboardingPage(title, buttonText, backgroundResId, nextPageAction)

/** A page that lists tasks, each with its reward. */
class TasksPage(
    title: String,
    buttonText: String,
    backgroundResId: Int,
    val internetShops: List<Pair<String, String>>,
    nextPageAction: () -> Unit
) : OnboardingPage(title, buttonText, backgroundResId, nextPageAction)
