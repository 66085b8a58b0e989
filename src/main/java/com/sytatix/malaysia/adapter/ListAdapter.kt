/*
 * Shows channels as cards in a RecyclerView. onCreateViewHolder inflates a card and gives it the
 * shared cardParams. onBindViewHolder fills in the logo, background colour and title for the
 * channel at that position. A tap on a card looks up the same position in channelsData and passes
 * that channel's name, stream and stream type to onItemClick. Logos load through one Picasso
 * instance, asynchronously, after bind returns.
 */
package com.sytatix.malaysia.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.sytatix.malaysia.R
import com.sytatix.malaysia.data.Channel
import com.squareup.picasso.Picasso

class ListAdapter(
    private val context: Context,
    private var channelsData: List<Channel>,
    private val cardParams: LinearLayout.LayoutParams,
    private val onItemClick: (title: String, streamUrl: String, streamType: String) -> Unit
) : RecyclerView.Adapter<ListAdapter.CardHolder>() {
    
    /**
     * Picasso.get() returns the shared singleton, so every card's image request goes through one
     * cache and request queue.
     */
    private val logoLoader = Picasso.get()
    
    inner class CardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The views are looked up once, when the holder is created, and reused on every later
        // bind.
        val logo: AppCompatImageView = itemView.findViewById(R.id.card_logo)
        val title: AppCompatTextView = itemView.findViewById(R.id.card_title)
        
        init {
            // Click Listener
            itemView.setOnClickListener {
                // absoluteAdapterPosition is NO_POSITION while the holder is being removed or
                // rebound, so indexing channelsData then would throw or hit the wrong item.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    val item = channelsData[absoluteAdapterPosition]
                    // The arguments follow the lambda's order (title, streamUrl, streamType), so
                    // item.name becomes the title.
                    onItemClick(item.name, item.stream, item.streamType)
                }
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val cardView = LayoutInflater.from(context).inflate(R.layout.list_item_card, parent, false)
        // The same LayoutParams object is set on every card, so all cards share its size and
        // margins.
        cardView.layoutParams = cardParams
        return CardHolder(cardView)
    }
    
    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        // Any logo containing "http" anywhere is used as is. Any other value, such as "abc",
        // becomes an imgur .png URL.
        val item = channelsData[position]
        
        // Logo: full URL, or an imgur image id
        val logoUrl = if (item.logo.contains("http")) item.logo else "https://imgur.com/${item.logo}.png"
        
        // Background color
        val bgColor = try {
            // parseColor accepts forms like "#RRGGBB" or "#AARRGGBB". Anything else throws, which
            // falls through to the grey below.
            Color.parseColor(item.background)
        } catch (e: Exception) {
            Color.parseColor("#E6E6E6") // Fallback color if parse fails
        }
        
        // If the load fails, the launcher background drawable is shown instead of the logo.
        logoLoader.load(logoUrl)
            .error(R.drawable.ic_launcher_background)
            .into(holder.logo)
        
        // The colour is drawn behind the image, so it shows only where the logo is transparent or
        // does not fill the view.
        holder.logo.setBackgroundColor(bgColor)
        holder.title.text = item.name
    }
    
    override fun getItemCount(): Int = channelsData.size
    
    companion object {
        const val LIST_INDENTATION: Int = 6
        
        const val CARD_VER_MARGIN: Int = 4
        const val CARD_HOR_MARGIN: Int = 4
        const val MIN_CARD_WIDTH: Int = 280
        const val CARD_HEIGHT: Int = 65
    }
}
