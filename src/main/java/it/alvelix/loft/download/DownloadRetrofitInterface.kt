/*
 * Declares the single Retrofit GET call that fetches a video file as a raw response body.
 */
package it.alvelix.loft.download

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadRetrofitInterface {
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String?): Call<ResponseBody>?
}
