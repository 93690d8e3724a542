// Library copy (served: org.jetbrains.kotlin:kotlin-reflect, androidx.compose.ui:ui, androidx.compose.animation:animation-core, com.amplitude:analytics-android, com.squareup.okhttp3:okhttp; not served: the chat SDK): members R8 merged into SwitchLambda; kept out of the build.
package unnamed

import java.util.LinkedHashSet

import android.content.ContentValues
import kotlin.jvm.internal.Reflection
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

// Members of class SwitchLambda, moved here verbatim.
// Cases of the `when (caseIndex)` in invoke of class SwitchLambda (SwitchLambda.kt).
class SwitchLambda {
            /**
             * Case 0 indexes a class's annotations through Java reflection: methods, constructors
             * and fields are each turned into a member signature whose annotations are recorded
             * through a Timer2 visitor.
             */
            0 -> {
                val resourceKey = value as ClassResourceKey
                val keyFormat = captured as KeyFormat
                val memberAnnotations = HashMap<Any?, Any?>()
                val propertyAnnotations = HashMap<Any?, Any?>()
                // propertyConstants is never handed to Timer2, so it is still empty when
                // ReflectionIndex is built.
                val propertyConstants = HashMap<Any?, Any?>()
                val timer = Timer2(keyFormat, memberAnnotations, propertyAnnotations)
                val klass = resourceKey.type
                val declaredMethods = klass.declaredMethods

                // Each method's descriptor is its parameter descriptors in order inside
                // parentheses, followed by the return type's descriptor.
                for (method in declaredMethods) {
                    val name = Name.identifier(method.name)
                    val descriptor = StringBuilder("(")
                    val parameterTypes = method.parameterTypes
                    for (parameterType in parameterTypes) {
                        descriptor.append(TypeUtils.descriptorOf(parameterType))
                    }
                    val returnType = method.returnType
                    val visitor = timer.createMember(name, descriptor.append(")").append(TypeUtils.descriptorOf(returnType)).toString())
                    val declaredAnnotations = method.declaredAnnotations
                    for (annotation in declaredAnnotations) {
                        SpacerComposables.addClassAnnotation(visitor, annotation)
                    }

                    val parameterAnnotations = method.parameterAnnotations
                    // Parameter annotations are recorded at their parameter index; getIndexedNode
                    // may return null, and that annotation is then skipped.
                    for (index in parameterAnnotations.indices) {
                        val annotations = parameterAnnotations[index]
                        for (annotation in annotations) {
                            val annotationClass = ColorUtils.unwrapAnnotationType(ColorUtils.annotationType(annotation))
                            val argumentVisitor = visitor.getIndexedNode(index, TypeUtils.classIdOf(annotationClass), AnnotationHolder(annotation))
                            if (argumentVisitor != null) {
                                SpacerComposables.addParameterAnnotation(argumentVisitor, annotation, annotationClass)
                            }
                        }
                    }
                    // flushPending runs after every member, including members without any
                    // annotation.
                    visitor.flushPending()
                }

                val declaredConstructors = klass.declaredConstructors
                for (constructor in declaredConstructors) {
                    val name = ConstructorNames.INIT
                    val descriptor = StringBuilder("(")
                    val parameterTypes = constructor.parameterTypes

                    for (parameterType in parameterTypes) {
                        descriptor.append(TypeUtils.descriptorOf(parameterType))
                    }
                    // Constructors use the INIT name and a descriptor ending in )V, since
                    // constructors return nothing.
                    val visitor = timer.createMember(name, descriptor.append(")V").toString())
                    val declaredAnnotations = constructor.declaredAnnotations
                    for (annotation in declaredAnnotations) {
                        SpacerComposables.addClassAnnotation(visitor, annotation)
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    if (parameterAnnotations.isNotEmpty()) {
                        // Synthetic leading parameters carry no annotations, so indices are shifted.
                        val offset = constructor.parameterTypes.size - parameterAnnotations.size
                        var index = 0
                        val length = parameterAnnotations.size
                        while (index < length) {
                            val annotations = parameterAnnotations[index]
                            for (annotation in annotations) {
                                val annotationClass = ColorUtils.unwrapAnnotationType(ColorUtils.annotationType(annotation))
                                val argumentVisitor = visitor.getIndexedNode(index + offset, TypeUtils.classIdOf(annotationClass), AnnotationHolder(annotation))
                                if (argumentVisitor != null) {
                                    SpacerComposables.addParameterAnnotation(
                                        argumentVisitor,
                                        annotation,
                                        annotationClass
                                    )
                                }
                            }
                            index += 1
                        }
                    }
                    visitor.flushPending()
                }

                val declaredFields = klass.declaredFields
                for (field in declaredFields) {
                    val name = Name.identifier(field.name)
                    val type = field.type
                    // A field is keyed by its name, '#', and its type descriptor.
                    val signature = "${name.asString()}#${TypeUtils.descriptorOf(type)}"

                    val fieldKey = FieldKey(signature)
                    val list = ArrayList<Any?>()
                    val declaredAnnotations = field.declaredAnnotations
                    for (annotation in declaredAnnotations) {
                        val annotationClass = ColorUtils.unwrapAnnotationType(ColorUtils.annotationType(annotation))
                        val classId = TypeUtils.classIdOf(annotationClass)
                        val holder = AnnotationHolder(annotation)
                        val argumentVisitor = timer.keyFormat.resolveAnnotation(classId, holder, list)
                        if (argumentVisitor != null) {
                            SpacerComposables.addParameterAnnotation(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    // Only fields with at least one resolved annotation get an entry in
                    // fieldAnnotations.
                    if (!list.isEmpty()) {
                        timer.fieldAnnotations.put(fieldKey, list)
                    }
                }
                ReflectionIndex(memberAnnotations, propertyAnnotations, propertyConstants)
            }
            /**
             * Case 1 looks up a class for the target and attaches the holder's components before
             * returning it; an unknown class gives null.
             */
            1 -> {
                val target = value as ConditionTarget
                val resolverHolder = captured as ResolverHolder
                val descriptor = resolverHolder.findClass(target)
                if (descriptor == null) {
                    null
                } else {
                    descriptor.attachComponents(resolverHolder.components)
                    descriptor
                }
            }
            /**
             * Case 2 pairs the type constructor's parameters with the type's arguments, yielding
             * null when no constructor or list can be built.
             */
            2 -> {
                val holder = value as ProviderHolder
                val type = holder.type

                val context = captured as ClassBuilderContext
                // When special types are skipped, a type that delegates to a ClassDescriptorType
                // makes invoke return null at once.
                if (context.skipSpecialTypes) {
                    val delegating: DelegatingType? = if (type != null) {
                        BackgroundKt.asDelegating(type)
                    } else {
                        null
                    }
                    val classType: ClassDescriptorType? = if (delegating != null && delegating is ClassDescriptorType) {
                        delegating
                    } else {
                        null
                    }
                    if (classType != null) {
                        return null
                    }
                }
                val annotations = holder.annotations
                var result: Any? = null
                if (type != null) {
                    // The base type is taken directly, otherwise from the lower bound of a
                    // delegating type, otherwise by forcing asBaseType again, which throws if it
                    // is still null.
                    var baseType = BackgroundKt.asBaseType(type)
                    if (baseType == null) {
                        val delegating = BackgroundKt.asDelegating(type)
                        if (delegating != null) {
                            baseType = BackgroundKt.lowerBound(delegating)
                            if (baseType == null) {
                                baseType = BackgroundKt.asBaseType(type)!!
                            }
                        } else {
                            baseType = BackgroundKt.asBaseType(type)!!
                        }
                    }
                    val constructor = BackgroundKt.typeConstructor(baseType)
                    if (constructor != null) {
                        val parameters = constructor.parameters
                        if (type is ContentType) {
                            val arguments = type.arguments()
                            val iterator = parameters.iterator()
                            val iterator2 = arguments.iterator()
                            val min = Math.min(CollectionUtils.sizeOrDefault(parameters, 10), CollectionUtils.sizeOrDefault(arguments, 10))
                            val destination = ArrayList<Any?>(min)

                            // Pairing stops at the shorter list: two parameters and three
                            // arguments give two elements.
                            while (iterator.hasNext() && iterator2.hasNext()) {
                                val parameter = iterator.next() as TypeParameterDescriptor
                                val projection = iterator2.next() as TypeProjectionSource
                                // A star projection keeps only the outer annotations and no type;
                                // any other argument merges the outer annotations with the
                                // argument type's own.
                                val element = if (BackgroundKt.isStarProjection(projection)) {
                                    ProviderHolder(null, annotations, parameter)
                                } else {
                                    val argumentType = BackgroundKt.typeOf(projection)
                                    val typeAttributes = (context.typeContext as ComponentHolder).components.typeAttributes
                                    val combined = typeAttributes.combine(annotations, argumentType.annotations)
                                    ProviderHolder(argumentType, combined, parameter)
                                }
                                destination.add(element)
                            }
                            result = destination
                        } else {
                            // A type that is not a ContentType is reported as unhandled and the
                            // result stays null.
                            GuardedAdapter.reportUnhandled(
                                StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(type),
                                ", ",
                                Reflection.getOrCreateKotlinClass(type.javaClass)
                            )
                        }
                    }
                }
                result
            }
            /**
             * Case 3 is true only for a non-error type whose declaration is a type parameter
             * declared somewhere other than the owner.
             */
            3 -> {
                val type = value as CopyableBuilder
                var result = false
                if (!PlayerLifecycleHelper.isErrorType(type)) {
                    val owner = captured as TypeParameterHolder
                    val declaration = type.typeConstructor().declaration()
                    if (declaration is TypeParameterDescriptor && declaration.containingDeclaration() != owner) {
                        result = true
                    }
                }
                result
            }
            /**
             * Case 5 tells whether the owner's member scope holds the binding's key.
             */
            5 -> {
                val owner = value as MemberOwner
                val kboBinding = captured as KboBinding
                owner.memberScope().hasKey(kboBinding.key())
            }
            /**
             * Case 9 ignores its value and tells whether the registry holds the descriptor's key.
             */
            9 -> {
                val descriptor = captured as MemberDescriptor
                EnumMapHolder.registry.containsKey(ComposerSetter.keyOf(descriptor))
            }
            /**
             * Case 14 lowers a group channel's unread count for a deleted message.
             */
            14 -> {
                val channel = value as GroupChannel
                val command = captured as DeleteCommand
                val silent = CoroutineLauncher.booleanOrDefault(command.payload, "silent", false)
                val payload = command.payload
                val senderId = CoroutineLauncher.stringOrNull(payload, "sender_id")
                // sentByMe is 1 only when sender_id equals the current user's id; a missing
                // sender_id or no current user leaves it 0.
                var sentByMe = 0
                if (senderId != null) {
                    val currentUser = SendbirdChatInitializer.currentUser()
                    sentByMe = if (senderId == currentUser?.user?.userId) 1 else 0
                }
                AppLogger2.debug("silent: $silent, senderId: $senderId")
                // Silent deletions and the user's own messages leave the count alone; so does a
                // message_created_at missing or not above 0.
                if (!silent && sentByMe == 0) {
                    val createdAt = CoroutineLauncher.longOrDefault(payload, "message_created_at", -1L)
                    if (createdAt > 0L) {
                        AppLogger2.verbose("hasReadBeyondTs: $createdAt, myLastRead: ${channel.myLastRead}")
                        if (channel.myLastRead < createdAt) {
                            // Only a message newer than the user's last read counted as unread;
                            // the count is decremented but never below zero, so 0 stays 0.
                            channel.updateUnreadCount(Math.max(channel.unreadMessageCount - 1, 0))
                        }
                    }
                }
                Unit
            }
            /**
             * Case 15 refreshes the event user's member record from the payload, including
             * preferred languages; a user who is not a member gives null and nothing changes.
             */
            15 -> {
                val channel = value as GroupChannel
                val wrapper = captured as PayloadWrapper
                val event = wrapper.event
                val payload = wrapper.payload
                val member = channel.findMember(event.userId)
                if (member == null) {
                    null
                } else {
                    val user = member.user
                    user.updateFrom(payload)
                    val preferredLanguages = CoroutineLauncher.stringList(payload, "preferred_languages")
                    user.preferredLanguages = preferredLanguages
                    Unit
                }
            }
            /**
             * Case 16 keeps a reflected member that passes the filter, except toString() and
             * hashCode() without parameters and equals(Object) when declared on an interface.
             */
            16 -> {
                val annotated = value as ReflectiveAnnotated
                val valueProviderHolder = captured as ValueProviderHolder
                var result = false
                // A member failing the filter gives false before its declaring class is checked.
                if (valueProviderHolder.filter.invoke(annotated) as Boolean) {
                    val declaringClass = (annotated.member() as Method).declaringClass
                    if (declaringClass.isInterface) {
                        val name = annotated.name().asString()
                        // Object methods redeclared on an interface are left out.
                        val isObjectMethod = when (name) {
                            "toString" -> (annotated.valueParameters() as ArrayList<*>).isEmpty()
                            "equals" -> {
                                val parameter = ListUtils2.singleOrNull(annotated.valueParameters()) as ValueParameterHolder?
                                val parameterType = parameter?.type
                                val classifierType = if (parameterType is ClassifierTypeHolder) parameterType else null
                                if (classifierType == null) {
                                    false
                                } else {
                                    val classifier = classifierType.classifier
                                    classifier is ClassReference && classifier.fqName().asString() == "java.lang.Object"
                                }
                            }
                            "hashCode" -> (annotated.valueParameters() as ArrayList<*>).isEmpty()
                            else -> false
                        }
                        if (!isObjectMethod) {
                            result = true
                        }
                    } else {
                        result = true
                    }
                }
                result
            }
            /**
             * Case 17 resolves a class by its id, trying each factory first, then building a
             * DataSource from class data.
             */
            17 -> {
                val key = value as CacheKey
                val registry = captured as ResolverRegistryHolder
                val classId = key.classId
                val components = registry.components
                for (factory in components.factories as Iterable<NodeResolver>) {
                    val resolved = factory.resolve(classId)
                    if (resolved != null) {
                        return resolved
                    }
                }
                // An ignored class id gives null once no factory resolved it.
                if (ResolverRegistryHolder.ignoredClassIds.contains(classId)) {
                    return null
                }
                // Class data comes from the key if present, otherwise from the finder; with
                // neither the result is null.
                val classData = key.classData
                    ?: components.classDataFinder.findClassData(classId)
                    ?: return null
                val nameResolver = classData.nameResolver
                val classProto = classData.classProto
                val metadataVersion = classData.metadataVersion
                val source = classData.source
                val outerClassId = classId.outerClassId()
                // A top-level class takes the first package fragment that is not a NodeRequest, or
                // a NodeRequest whose class names include the short name; no such fragment gives
                // null.
                val context = if (outerClassId == null) {
                    val iterator = MediaUtils.packageFragments(components.packageProvider, classId.packageFqName()).iterator()
                    // First fragment that is not a lazy one, or a lazy one that declares the class name.
                    var fragment: Any? = null
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        if (candidate !is NodeRequest) {
                            fragment = candidate
                            break
                        }
                        val className = classId.shortClassName()
                        val namesProvider = candidate.classNamesProvider()
                        if (namesProvider != null && (namesProvider as ClassNamesProvider).classNames().contains(className)) {
                            fragment = candidate
                            break
                        }
                    }
                    val containingFragment = fragment as RouteRequest? ?: return null
                    // requireNonNull throws when the class proto has no type table.
                    val typeTable = LocalHolder(Objects.requireNonNull(classProto.typeTable))
                    val versionTable = MediaUtils.versionTableOf(classProto.versionRequirementTable)
                    ComponentsHolderRef(
                        components,
                        nameResolver, containingFragment,
                        typeTable, versionTable, metadataVersion, null,
                        null, EmptyParameters.instance
                    )
                } else {
                    // A nested class resolves its outer class first and reuses its context, but
                    // only if that outer class is a DataSource whose member scope lists the short
                    // name.
                    val resolved = registry.resolveClass(outerClassId, null)
                    val outerClass = (if (resolved is DataSource) resolved else null) ?: return null
                    if (!outerClass.memberScope().classNames().contains(classId.shortClassName())) {
                        return null
                    }
                    outerClass.context
                }
                DataSource(context, classProto, nameResolver, metadataVersion, source)
            }
            /**
             * Case 20 tells whether the owner's member scope holds the value type.
             */
            20 -> {
                val owner = value as MemberOwner
                val valueType = captured as ValueType
                owner.memberScope().hasValueType(valueType)
            }
            /**
             * Case 21 copies set graphics values onto the draw state; a NaN field means unset and
             * leaves that property as it was.
             */
            21 -> {
                val drawState = value as DrawState
                val constraints = captured as ConstraintState
                // If either pivot is set the other defaults to the centre: pivotX 0.2 with pivotY
                // NaN gives origin (0.2, 0.5).
                if (!constraints.pivotX.isNaN() || !constraints.pivotY.isNaN()) {
                    val pivotX = if (!constraints.pivotX.isNaN()) constraints.pivotX else 0.5f
                    val pivotY = if (!constraints.pivotY.isNaN()) constraints.pivotY else 0.5f
                    drawState.setTransformOrigin(AssertUtil.transformOrigin(pivotX, pivotY))
                }
                if (!constraints.translationX.isNaN()) {
                    drawState.setTranslationX(constraints.translationX)
                }
                if (!constraints.translationY.isNaN()) {
                    drawState.setTranslationY(constraints.translationY)
                }
                if (!constraints.rotationX.isNaN()) {
                    drawState.setRotationX(constraints.rotationX)
                }
                if (!constraints.rotationY.isNaN()) {
                    drawState.setRotationY(constraints.rotationY)
                }
                if (!constraints.rotationZ.isNaN()) {
                    drawState.setRotationZ(constraints.rotationZ)
                }
                if (!constraints.cameraDistance.isNaN()) {
                    drawState.setCameraDistance(constraints.cameraDistance)
                }
                // If either scale is set the other defaults to 1, and both scales are written
                // together.
                if (!constraints.scaleX.isNaN() || !constraints.scaleY.isNaN()) {
                    val scaleX = if (!constraints.scaleX.isNaN()) constraints.scaleX else 1.0f
                    val scaleY = if (!constraints.scaleY.isNaN()) constraints.scaleY else 1.0f
                    drawState.setScaleX(scaleX)
                    drawState.setScaleY(scaleY)
                }
                if (!constraints.alpha.isNaN()) {
                    drawState.setAlpha(constraints.alpha)
                }
                Unit
            }
            /**
             * Case 24 fills a content values row for a group channel; it returns null when no
             * synced range can be written.
             */
            24 -> {
                val channel = value as GroupChannel
                val zero = 0
                val values = captured as ContentValues
                values.put("channel_url", channel.channelUrl)
                values.put("created_at", channel.createdAt)
                val hasLastMessage = if (channel.getValidLastMessage() == null) 0 else 1
                values.put("has_last_message", hasLastMessage)
                // ensureLoaded runs before the flag columns are read.
                channel.ensureLoaded()
                values.put("is_frozen", if (channel.isFrozen) 1 else 0)
                values.put("is_super", if (channel.isSuper) 1 else 0)
                values.put("is_broadcast", if (channel.isBroadcast) 1 else 0)
                values.put("is_exclusive", if (channel.isExclusive) 1 else 0)
                values.put("is_public", if (channel.isPublic) 1 else 0)
                values.put("custom_type", channel.customType)
                values.put("member_count", channel.memberCount)
                values.put("member_state", channel.myMemberState.value)
                values.put("channel_name", channel.name)
                val lastMessage = channel.getValidLastMessage()
                // Without a valid last message the channel's creation time divided by 1000 is
                // used: 12345678 becomes 12345.
                values.put("last_message_ts", if (lastMessage != null) lastMessage.createdAt else (channel.createdAt / 1000L))
                // A reset synced range is written as zeros, but only when the local cache flag is
                // set.
                val resetRange = if ((channel.chatContext.useLocalCache as AtomicBoolean).get()) channel.isSyncedRangeReset else false
                if (resetRange) {
                    values.put("synced_range_oldest", zero)
                    values.put("synced_range_latest", zero)
                    values.put("synced_range_prev_done", zero)
                    Unit
                } else {
                    // Without a message chunk, the synced range columns are left out of the row.
                    val chunk = channel.getMessageChunk()
                    if (chunk != null) {
                        values.put("synced_range_oldest", chunk.oldestTs)
                        values.put("synced_range_latest", chunk.latestTs)
                        values.put("synced_range_prev_done", if (chunk.prevSyncDone) 1 else 0)
                        Unit
                    } else {
                        null
                    }
                }
            }

            /**
             * Case 19 replaces the tracked events with a new set built from the flags in a fixed
             * order; all flags false gives an empty set.
             */
            19 -> {
                val flags = value as NotificationFlags
                val config = captured as TrackingConfig
                val events = LinkedHashSet<TrackedEvent>()
                if (flags.sessions) {
                    events.add(TrackedEvent.SESSIONS)
                }
                if (flags.appLifecycles) {
                    events.add(TrackedEvent.APP_LIFECYCLES)
                }
                if (flags.deepLinks) {
                    events.add(TrackedEvent.DEEP_LINKS)
                }
                if (flags.screenViews) {
                    events.add(TrackedEvent.SCREEN_VIEWS)
                }
                config.trackedEvents = events
                Unit
            }
            /**
             * Case 26 ignores its value and marks the client state as failed on I/O.
             */
            26 -> {
                val clientState = captured as ClientState
                clientState.ioFailed = true
                Unit
            }
}

// Case 18 of invoke (Compose animation-core's colour converter, from Oklab back to the target colour space; built
// only by DispatchLambda7's converter case), moved here verbatim.
class SwitchLambda {
            /**
             * Case 18 clamps an Oklab colour into range and converts it to the captured colour
             * space.
             */
            18 -> {
                val color = value as LabColor
                var lightness = color.lightness
                // Lightness and alpha are clamped to 0..1 and both chroma axes to -0.5..0.5:
                // lightness 1.2 becomes 1.0 and chromaA -0.7 becomes -0.5.
                if (lightness < 0.0f) {
                    lightness = 0.0f
                }
                if (lightness > 1.0f) {
                    lightness = 1.0f
                }
                var chromaA = color.chromaA
                if (chromaA < -0.5f) {
                    chromaA = -0.5f
                }
                if (chromaA > 0.5f) {
                    chromaA = 0.5f
                }
                var chromaB = color.chromaB
                if (chromaB < -0.5f) {
                    chromaB = -0.5f
                }
                if (chromaB > 0.5f) {
                    chromaB = 0.5f
                }
                var alpha = color.alpha
                if (alpha < 0.0f) {
                    alpha = 0.0f
                }
                if (alpha > 1.0f) {
                    alpha = 1.0f
                }
                val packed = RotationSettings.colorOf(lightness, chromaA, chromaB, alpha, ColorSpaces.oklab)
                Color2(Color2.convert(packed, captured as SourceState))
            }
            /**
             * Case 27 posts one of two status strings to the status channel, picked by whether the
             * upload succeeded.
             */
            27 -> {
                val uploaded = value as Boolean
                val status = if (uploaded) {
                    "#!upload"
                } else {
                    "#!maxRetryAttemptReached"
                }
                val statusChannel = (captured as NotifyState).statusChannel
                statusChannel.post(status)
                Unit
            }
}

// Moved here (cases of the when in SwitchLambda.kt).
            else -> {
                // The default case draws content through the entry, clipped to its clip path only
                // when clipping is enabled, the entry is attached and a clip exists.
                val params = value as ParamsHolder
                val entry = captured as StateEntry
                val clip = entry.clip
                if (entry.clipEnabled && entry.attached && clip != null) {
                    val drawContext = params.drawContext()
                    val previousSize = drawContext.size()
                    drawContext.canvas().save()
                    try {
                        ((drawContext.owner as Counter).target as ValueHolder2).canvas().clipPath(clip)
                        entry.drawContent(params)
                    } finally {
                        // The restore call in finally puts back the saved canvas state and size
                        // even if drawing the content throws.
                        StringBuilderHelper.restore(drawContext, previousSize)
                    }
                } else {
                    entry.drawContent(params)
                }
                Unit
            }
            /**
             * Case 8 resumes the holder's continuation successfully with the captured value.
             */
            8 -> {
                val holder = value as ResultWrapperHolder
                val result = (captured as ValueWrapper).value
                val continuation = holder.continuation
                continuation.resumeWith(Result.success(result))
                Unit
            }
            /**
             * Case 12 registers the value as a listener on the captured holder.
             */
            12 -> {
                val listener = value as (Any?) -> Any?
                val holder = captured as AnimatedValueHolder
                holder.addListener(listener)
                Unit
            }

// Case 22 (moved here): compose-foundation interaction state (DelegateHolder is an interaction, as CounterCollector counts them): the value differs from the holder's state.
            22 -> {
                // Case 22 is true when the value is not equal to the holder's current state value.
                val equal = value == (captured as DelegateHolder).state.value
                !equal
            }
