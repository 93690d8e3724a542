/*
 * Shows a horizontally scrolling row of movie edition posters in the movie player, and hides
 * itself whenever it has no items. Callers hand a list to setContents, which sets visibility and
 * passes the list to ContentAdapter. The adapter diffs lists with EditionDiffCallback, and
 * ContentViewHolder binds each item's poster, age grade, badges, title and paid marker, reading
 * the paid flag from the shared app preference. Tapping a poster opens that item's detail screen
 * through ContentNavigator. A multi-window mode change reattaches the adapter so every row is
 * built and bound again.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.player

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import net.cj.cjhv.gs.tving.common.config.AppConfig

import databinding.ItemMovieEditionBinding
import databinding.LayoutMoviePlayerEditionBinding

import decoration.EditionItemDecoration

import diff.EditionDiffCallback

import grade.AgeGradeImage

import image.ImageLoadHelper

import model.MovieEdition

import navigation.ContentNavigator

import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.MultiWindowListener

import util.LabelFormatter

class MoviePlayerEditionViewView(
    context: Context,
    attrs: AttributeSet? = null
) : MoviePlayerBaseView(context, attrs), MultiWindowListener {

    private val binding: LayoutMoviePlayerEditionBinding =
        LayoutMoviePlayerEditionBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = ContentAdapter()
    /**
     * Read on every bind to decide whether the paid marker is shown.
     */
    private val preference: AppConfig = CNApplication.getPreference()

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The view starts hidden and becomes visible only once setContents receives a non-empty
        // list.
        setVisibility(View.GONE)
        binding.recyclerView.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@MoviePlayerEditionViewView.adapter
        }
        // Ensures at most one EditionItemDecoration, so spacing is not doubled if this setup ever
        // runs again on the same list.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(EditionItemDecoration())
        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        // Clearing the adapter and setting it back makes the RecyclerView drop its current item
        // views and create and bind them again for the new window size.
        binding.recyclerView.adapter = null
        binding.recyclerView.adapter = adapter
    }

    fun setContents(contents: List<MovieEdition.Item>) {
        // An empty list hides the whole row; submitList then diffs the new list against the old
        // one instead of redrawing every item.
        setVisibility(if (contents.isNotEmpty()) View.VISIBLE else View.GONE)
        adapter.submitList(contents)
    }

    inner class ContentAdapter : ListAdapter<MovieEdition.Item, ContentAdapter.ContentViewHolder>(EditionDiffCallback()) {

        private val imageSize = "480"

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
            val binding = ItemMovieEditionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ContentViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
            getItem(position)?.let { holder.bind(it) }
        }

        inner class ContentViewHolder(
            private val binding: ItemMovieEditionBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: MovieEdition.Item) {
                // The listener is reset on every bind because holders are reused, so each click
                // uses the item currently shown.
                binding.root.setOnClickListener { onItemClick(item, this@MoviePlayerEditionViewView, it) }

                ImageLoadHelper.loadImage(
                    binding.root.context,
                    item.getImageUrl(),
                    imageSize,
                    binding.imagePoster,
                    R.drawable.empty_184_x_263
                )

                AgeGradeImage.setGradeImage(binding.imageAge, item.getGradeCode())
                binding.imageAge.visibility = View.VISIBLE

                // The comparison ignores case, so "SINGLE" also matches, and a null edition type
                // hides the marker.
                if ("single".equals(item.getEditionType(), ignoreCase = true)) {
                    binding.imageSingle.visibility = View.VISIBLE
                } else {
                    binding.imageSingle.visibility = View.GONE
                }

                when {
                    // Only one of these badges can show, and isOnly wins, so an item that is both
                    // only and original shows just the only badge. The free badge is hidden in
                    // every branch.
                    item.isOnly() -> {
                        binding.imageBadgeFree.visibility = View.GONE
                        binding.imageBadgeOriginal.visibility = View.GONE
                        binding.imageBadgeOnly.visibility = View.VISIBLE
                    }
                    item.isOriginal() -> {
                        binding.imageBadgeFree.visibility = View.GONE
                        binding.imageBadgeOriginal.visibility = View.VISIBLE
                        binding.imageBadgeOnly.visibility = View.GONE
                    }
                    else -> {
                        binding.imageBadgeFree.visibility = View.GONE
                        binding.imageBadgeOriginal.visibility = View.GONE
                        binding.imageBadgeOnly.visibility = View.GONE
                    }
                }

                // The title is the formatted label, then the formatted sublabel, then the item's
                // own title, joined with no separators.
                val titleText = StringBuilder().run {
                    append("")
                    append(LabelFormatter.format(item.getLabel()))
                    append(LabelFormatter.format(item.getSubLabel()))
                    toString()
                } + item.getTitle()
                binding.textTitle.text = titleText

                // New outranks coming soon, and the last-day marker is hidden in every branch.
                if (item.isNew()) {
                    binding.imageNew.visibility = View.VISIBLE
                    binding.imageComingSoon.visibility = View.GONE
                    binding.imageLastDay.visibility = View.GONE
                } else if (item.isComingSoon()) {
                    binding.imageNew.visibility = View.GONE
                    binding.imageComingSoon.visibility = View.VISIBLE
                    binding.imageLastDay.visibility = View.GONE
                } else {
                    binding.imageNew.visibility = View.GONE
                    binding.imageComingSoon.visibility = View.GONE
                    binding.imageLastDay.visibility = View.GONE
                }

                // The marker shows only for paid items while PAY_YN is false, and a missing PAY_YN
                // counts as false.
                if (item.isPaid() && !preference.getBoolean("PAY_YN", false)) {
                    binding.imagePaid.visibility = View.VISIBLE
                } else {
                    binding.imagePaid.visibility = View.GONE
                }
            }

            private fun onItemClick(item: MovieEdition.Item, view: MoviePlayerEditionViewView, clickedView: View) {
                // Nothing happens when the item has no code. Otherwise a Bundle carrying the code
                // and the type "MOVIE" is passed to the detail screen.
                if (!TextUtils.isEmpty(item.getCode()) && view.context != null) {
                    Bundle().apply {
                        putString("CODE", item.getCode())
                        putString("TYPE", "MOVIE")
                        ContentNavigator.openDetail(view.context, this)
                    }
                }
            }
        }
    }
}
