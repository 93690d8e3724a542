package unnamed

interface ModalAction
