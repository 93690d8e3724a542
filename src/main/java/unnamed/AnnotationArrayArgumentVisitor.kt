package unnamed

/** Visits the elements of an array argument of a compiled annotation. */
interface AnnotationArrayArgumentVisitor {
    fun visitArrayElement(value: Any?)
    fun visitArrayClassLiteral(value: ClassLiteral)
    fun visitArrayEnum(enumClassId: ClassIdentifier, enumEntryName: Identifier)
    fun visitArrayAnnotation(classId: ClassIdentifier): AnnotationArgumentVisitor
    fun visitEnd()
}
