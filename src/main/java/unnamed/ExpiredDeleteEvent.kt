package unnamed

interface ExpiredDeleteEvent
