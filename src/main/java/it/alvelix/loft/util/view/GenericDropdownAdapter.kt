package it.alvelix.loft.util.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Adapter generica per visualizzare una lista di GenericDropdownItem.
 * Utilizza un layout di risorsa fornito per visualizzare ogni elemento.
 */
class GenericDropdownAdapter(
    context: Context,
    private val layoutResource: Int,
    private val items: List<GenericDropdownItem>
) : ArrayAdapter<GenericDropdownItem>(context, layoutResource, items) {

    // Override di getView per specificare il layout di ogni elemento
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The closed field and the dropdown rows use the same layout, and only the text is set.
        return createViewFromResource(position, convertView, parent)
    }

    // Override di getDropDownView per specificare il layout della dropdown
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)
    }

    // Metodo helper per creare la vista da risorsa (il layout deve essere un TextView)
    private fun createViewFromResource(position: Int, convertView: View?, parent: ViewGroup): View {
        // The layout root must be a TextView. Both the recycled and the freshly inflated view are
        // cast, and any other root throws ClassCastException.
        val view = convertView as TextView? ?: LayoutInflater.from(context).inflate(layoutResource, parent, false) as TextView
        // position must be within items, or the lookup throws.
        view.text = items[position].text
        return view
    }
}
