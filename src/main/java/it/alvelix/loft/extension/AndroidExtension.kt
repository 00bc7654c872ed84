/*
 * Reports whether the device is a tablet by reading a boolean resource.
 */
package it.alvelix.loft.extension

import android.content.res.Resources
import it.alvelix.loft.R

val Resources.isTablet get() = this.getBoolean(R.bool.isTablet)
