package it.alvelix.loft.util.view

/**
 * Modello dati generico per un elemento in un dropdown.
 * @param id L'identificativo dell'elemento. Può essere di qualsiasi tipo (Int, String, Enum, ecc.).
 * @param text Il testo da visualizzare.
 */
class GenericDropdownItem(val id: Any?, val text: String)
