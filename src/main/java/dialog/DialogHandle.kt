package dialog

/** The dialog that a button click came from, handed to the click callback. */
interface DialogHandle
