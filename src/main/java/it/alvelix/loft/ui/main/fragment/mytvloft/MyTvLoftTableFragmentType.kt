/*
 * Selects which list a MyTvLoftTableFragment shows.
 */
package it.alvelix.loft.ui.main.fragment.mytvloft

enum class MyTvLoftTableFragmentType {
  PREFERRED,
  LIKED,
  PURCHASED
}
