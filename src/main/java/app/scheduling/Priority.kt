package app.scheduling

class Priority (val level: Int)
