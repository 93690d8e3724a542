package unnamed

import androidx.compose.ui.unit.dp

/** A layout that centres its child on a horizontal anchor [anchorX] (in dp). */
class AnchorLayout(val anchorX: Float)
