package calbetor.scene

import com.cs.bd.jaltanor.data.bean.jalvolin.JalvoLinSceneParentItemDTO

// Orders scenes by their title read as a number; a title that is not a number counts as 0.
class JalvoLinSceneComparator<T> : Comparator<JalvoLinSceneParentItemDTO> {
    override fun compare(o1: JalvoLinSceneParentItemDTO, o2: JalvoLinSceneParentItemDTO): Int {
        // Equal numbers, including two non-numeric titles, compare as 0; "5" sorts before "12".
        return compareValues(o1.title.toIntOrNull() ?: 0, o2.title.toIntOrNull() ?: 0)
    }
}
