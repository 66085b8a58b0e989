/*
 * Loads the app's remote content and shares it with the screens. loadData reads a URL from the
 * Firebase Realtime Database node "data" and fetches that URL with Volley. It parses the text with
 * Gson into remoteData, sizes the list grid from the screen, and posts true on isDataLoaded. If
 * the URL lookup or the request fails, onLoadingFailureOccurred retries, then posts false.
 * Observers should read remoteData, listSpanCount and listCardParams only after a true value.
 */
package com.sytatix.malaysia.viewmodel

import android.content.Context
import android.util.DisplayMetrics
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.sytatix.malaysia.adapter.ListAdapter
import com.sytatix.malaysia.data.RemoteData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class SharedViewModel : ViewModel() {
    var listSpanCount = 0
    var remoteData = RemoteData()
    var listCardParams = LinearLayout.LayoutParams(0, 0)
    private var loadingRetryCount = 0
    private var requestQueue: RequestQueue? = null
    /**
     * Receives true after a load and false once retries run out.
     */
    val isDataLoaded: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    fun loadData(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonUrl = getRemoteDataLink()
                val jsonRequest = StringRequest(Request.Method.GET, jsonUrl, { jsonData ->
                    remoteData = parseJson(jsonData)
                    val displayMetrics = context.resources.displayMetrics
                    getListConfig(displayMetrics)
                    isDataLoaded.postValue(true)
                }, {
                    onLoadingFailureOccurred(context)
                })
                // One queue serves every load and retry; it is stopped when the view model is cleared.
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(context)
                requestQueue?.add(jsonRequest)
            } catch (error: Exception) {
                onLoadingFailureOccurred(context)
            }
        }
    }
    override fun onCleared() {
        requestQueue?.stop()
    }
    private fun onLoadingFailureOccurred(context: Context) {
        // Three retries allow four attempts in all. Failures at counts 0, 1 and 2 each raise the
        // count and reload. A failure at 3 posts false and resets the count, so a later loadData
        // starts with fresh retries.
        if (loadingRetryCount < 3) {
            loadingRetryCount++
            loadData(context)
        } else {
            isDataLoaded.postValue(false)
            loadingRetryCount = 0
        }
    }
    private suspend fun getRemoteDataLink(): String {
        val databaseReference = FirebaseDatabase.getInstance().reference
        val data = databaseReference.child("data").get().await()
        // The cast throws when the node is missing or not a string, and loadData's catch turns
        // that into a retry.
        return data.value as String
    }
    private fun parseJson(jsonData: String): RemoteData {
        return try {
            // Malformed JSON gives an empty RemoteData rather than an error, so the load still
            // counts as a success.
            Gson().fromJson(jsonData, RemoteData::class.java)
        } catch (error: Exception) {
            RemoteData()
        }
    }
    /**
     * Example with made-up sizes: a 1400 px parent, a 600 px minimum card and a 10 px margin give
     * a 620 px full cell. That makes 1400 / 620 = 2 columns, and each card is (1400 - 2 × 2 × 10)
     * / 2 = 680 px wide.
     */
    private fun getListConfig(display: DisplayMetrics) {
        // screen width in pixels and density.
        val widthPixel = display.widthPixels
        val density = display.density

        // parent layout width.
        val parentWidth = widthPixel - (ListAdapter.LIST_INDENTATION * density).toInt()

        // for set card dimension. it set by parent layout.
        // { 280 | 65 dp } x { margin 4dp }
        val horizontalMargin = (ListAdapter.CARD_HOR_MARGIN * density).toInt()
        val verticalMargin = (ListAdapter.CARD_VER_MARGIN * density).toInt()
        val minimumCellWidth = (ListAdapter.MIN_CARD_WIDTH * density).toInt()
        val maximumCellWidth = minimumCellWidth + (horizontalMargin * 2)
        val cellHeight = (ListAdapter.CARD_HEIGHT * density).toInt()

        // card layout width and height.
        listSpanCount = parentWidth / maximumCellWidth
        // A screen narrower than one full cell still gets one column, which also stops the next
        // line from dividing by zero.
        if (listSpanCount == 0) {
            listSpanCount = 1
        }
        val cellWidth = (parentWidth - (horizontalMargin * listSpanCount * 2)) / listSpanCount
        listCardParams = LinearLayout.LayoutParams(cellWidth, cellHeight).apply {
            setMargins(
                horizontalMargin,
                verticalMargin,
                horizontalMargin,
                verticalMargin
            )
        }
    }
}
