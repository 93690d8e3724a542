package unnamed

/** A section of a content list whose entries are reported when their indices are selected (see SelectedIndicesCollector). */
interface ContentSection {
    val entries: List<ContentSectionEntry>
}
