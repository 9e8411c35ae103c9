package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import gift.freecards.apex.R
import onboarding.ImagePage
import onboarding.OnboardingPage
import onboarding.TasksPage

/** The onboarding pages, in swipe order, for a ViewPager2. */
class OnboardingPagesAdapter(private val pages: List<OnboardingPage>) :
    RecyclerView.Adapter<OnboardingPagesAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are found once per holder and reused on every bind.
         */
        val title: TextView = view.findViewById(R.id.onboarding_page_title_tv)
        val image: ImageView = view.findViewById(R.id.onboarding_page_image_iv)
        val tasks: LinearLayout = view.findViewById(R.id.onboarding_page_tasks_ll)
        val next: Button = view.findViewById(R.id.onboarding_page_next_btn)
    }

    override fun getItemCount() = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.onboarding_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = pages[position]
        holder.title.text = page.title
        holder.title.setBackgroundResource(page.backgroundResId)
        holder.next.text = page.buttonText
        // Each bind replaces the listener, so a reused holder acts for its current page.
        holder.next.setOnClickListener { page.nextPageAction() }
        // Visibility is set on every bind, since one holder can be reused for either kind of page.
        holder.image.isVisible = page is ImagePage
        holder.tasks.isVisible = page is TasksPage
        // Clears the rows of an earlier bind; without this a recycled holder would show both
        // pages' tasks.
        holder.tasks.removeAllViews()
        // Other kinds of page show only the title and the button.
        when (page) {
            is ImagePage -> holder.image.setImageResource(page.onboardingImageResId)
            is TasksPage -> page.internetShops.forEach { (task, reward) ->
                val row = LayoutInflater.from(holder.tasks.context)
                    .inflate(R.layout.onboarding_task_item, holder.tasks, false)
                // Each entry splits into the task's text and its reward's text.
                row.findViewById<TextView>(R.id.onboarding_task_tv).text = task
                row.findViewById<TextView>(R.id.onboarding_task_reward_tv).text = reward
                holder.tasks.addView(row)
            }
        }
    }
}
