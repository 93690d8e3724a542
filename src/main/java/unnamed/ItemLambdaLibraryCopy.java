// Library copy (not served: org.jetbrains.kotlin:kotlin-reflect descriptor internals): cases that R8 merged into ItemLambda; kept out of the build.
// cases of ItemLambda moved here
// case 0 (kotlin-reflect: the lazily scoped simple type of a class descriptor)
         case 0:
            TypeIndexedList attributes = TypeIndexedList.EMPTY;
            TypeConstructorHandle constructor = ((DescriptorOwner)this.second).getTypeConstructor();
            List arguments = Collections.EMPTY_LIST;
            // The scope factory captures this instance with kind 0.
            DescriptorLambda scopeFactory = new DescriptorLambda(this, 0);
            TypeStorage storage = ModuleName.storage;
            return TypeFactory.createType(new LazyTypeHolder(Objects.requireNonNull(storage), scopeFactory), attributes, constructor, arguments, false);

// case 4 (kotlin-reflect: members of a group substituted into a new scope)
         case 4:
            // Adds one substituted member per member of the group. An empty group yields an empty
            // result.
            SmallSet results = new SmallSet();
            for (MemberDescriptor member : (Collection<MemberDescriptor>)((DescriptorGroup)this.second).getMembers()) {
               results.add(member.substitute((TypeWrapper)this.first));
            }

            return results;
