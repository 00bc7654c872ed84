package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * percentage drives the progress bar and seconds is the resume point; both may be null.
 */
data class MyWatch(
  val __typename: String,
  val percentage: Int?,
  val seconds: Int?,
  val show: Show?,
) : Fragment.Data {
  /**
   * myPresentablePlayable is non-null because a Show always matches the PresentableInterface
   * fragment.
   */
  data class Show(
    val __typename: String,
    val myPresentablePlayable: MyPresentablePlayable,
  )
}
