/*
 * Maps an avatar value and an active flag to a drawable resource id: an active avatar takes its
 * image from the "on" drawable set and an inactive one from the plain set. A null avatar, or any
 * value outside AVATAR1 to AVATAR10, gets the same drawable as AVATAR9 in either set. The two
 * ratio strings hold the same pair of numbers in swapped order.
 */
package it.alvelix.loft.extension

import androidx.annotation.DrawableRes
import it.alvelix.loft.R
import it.alvelix.loft.type.AvatarEnum

class TvLoftData {

    companion object {

        val RATIO_VERTICAL = "190:300"
        val RATIO_HORIZONTAL = "300:190"

        @DrawableRes
        fun resource(avatar: AvatarEnum?, isActive: Boolean): Int = if (isActive) {
            when (avatar) {
                AvatarEnum.AVATAR1 -> R.drawable.avatar_on_alberti
                AvatarEnum.AVATAR2 -> R.drawable.avatar_on_gigio
                AvatarEnum.AVATAR3 -> R.drawable.avatar_on_gomez
                AvatarEnum.AVATAR4 -> R.drawable.avatar_on_lillo
                AvatarEnum.AVATAR5 -> R.drawable.avatar_on_montanari
                AvatarEnum.AVATAR6 -> R.drawable.avatar_on_padellaro
                AvatarEnum.AVATAR7 -> R.drawable.avatar_on_scanzi
                AvatarEnum.AVATAR8 -> R.drawable.avatar_on_sommi
                AvatarEnum.AVATAR9 -> R.drawable.avatar_on_travaglio
                AvatarEnum.AVATAR10 -> R.drawable.avatar_on_truzzi
                else -> R.drawable.avatar_on_travaglio
            }
        } else {
            when (avatar) {
                AvatarEnum.AVATAR1 -> R.drawable.avatar_alberti
                AvatarEnum.AVATAR2 -> R.drawable.avatar_gigio
                AvatarEnum.AVATAR3 -> R.drawable.avatar_gomez
                AvatarEnum.AVATAR4 -> R.drawable.avatar_lillo
                AvatarEnum.AVATAR5 -> R.drawable.avatar_montanari
                AvatarEnum.AVATAR6 -> R.drawable.avatar_padellaro
                AvatarEnum.AVATAR7 -> R.drawable.avatar_scanzi
                AvatarEnum.AVATAR8 -> R.drawable.avatar_sommi
                AvatarEnum.AVATAR9 -> R.drawable.avatar_travaglio
                AvatarEnum.AVATAR10 -> R.drawable.avatar_truzzi
                else -> R.drawable.avatar_travaglio
            }
        }
    }
}
