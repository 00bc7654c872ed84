/*
 * Sets whether a profile cell selects, edits or creates a profile.
 */
package it.alvelix.loft.ui.main.fragment

enum class ProfileCellType {
    EDIT,
    CREATE,
    SELECT
}
