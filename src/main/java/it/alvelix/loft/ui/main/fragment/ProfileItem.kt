/*
 * Pairs a cell's type with its profile, which is null for the create cell.
 */
package it.alvelix.loft.ui.main.fragment

import it.alvelix.loft.MeQuery

class ProfileItem(val type: ProfileCellType, val profile: MeQuery.Profile?)
