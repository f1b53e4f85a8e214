/*
 * A Thunk whose invoke does one of several actions picked by the kind byte, so target's type must
 * match the kind. Kinds 0, 1 and 2 expect an OnBackPressedDispatcher and any other kind a
 * StoreOwner; a mismatch fails with ClassCastException. The last case returns the
 * SavedStateHandlesModel in the owner's model store, creating and storing one if none is there
 * under its fixed key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Objects;

public final class SwitchableTask extends LambdaBase implements Thunk {
    public final byte kind;
    public final Object target;

    public SwitchableTask(Object target, byte kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object found;
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((androidx.activity.OnBackPressedDispatcher) target).b();
                return UnitResult.INSTANCE;
            case 1:
                // Walks the dispatcher's b list from the end to the last enabled BackCallback, or
                // null if there is none, then sets the dispatcher's c to null.
                androidx.activity.OnBackPressedDispatcher dispatcher = (androidx.activity.OnBackPressedDispatcher) target;
                DequeList callbacks = dispatcher.b;
                ListIterator listIterator = callbacks.listIterator(callbacks.getSize());
                // Walk backwards to the last enabled callback
                while (true) {
                    if (listIterator.hasPrevious()) {
                        found = listIterator.previous();
                        if (((BackCallback) found).enabled) {
                            break;
                        }
                    } else {
                        found = null;
                        break;
                    }
                }
                BackCallback callback = (BackCallback) found;
                dispatcher.c = null;
                return UnitResult.INSTANCE;
            case 2:
                ((androidx.activity.OnBackPressedDispatcher) target).b();
                return UnitResult.INSTANCE;
            default:
                StoreOwner owner = (StoreOwner) target;
                JavaClassRef classRef = new JavaClassRef(SavedStateHandlesModel.class);
                ArrayList arrayList = new ArrayList();
                arrayList.add(new ModelInitializer(Objects.requireNonNull(classRef.getJavaClass())));
                ModelInitializer[] initializers = (ModelInitializer[]) arrayList.toArray(new ModelInitializer[0]);
                ModelInitializer[] initializersCopy = (ModelInitializer[]) Arrays.copyOf(initializers, initializers.length);
                ModelStore store = owner.getStore();
                // Owners that supply default extras have them copied into the creation extras;
                // other owners contribute the empty set.
                ExtrasHolder extras = owner instanceof DefaultExtrasOwner ? ((DefaultExtrasOwner) owner).getDefaultExtras() : EmptyExtras.INSTANCE;
                String str = "androidx.lifecycle.internal.SavedStateHandlesVM";
                store.getClass();
                LinkedHashMap models = store.models;
                StoredModel existing = (StoredModel) models.get("androidx.lifecycle.internal.SavedStateHandlesVM");
                // isInstance is false for null, so both a missing entry and one of another class
                // lead to creating a new model.
                boolean isInstance = SavedStateHandlesModel.class.isInstance(existing);
                Object result = existing;
                if (!isInstance) {
                    LinkedHashMap creationExtras = new LinkedHashMap();
                    creationExtras.putAll((LinkedHashMap) extras.map);
                    creationExtras.put(ProviderKeys.VIEW_MODEL_KEY, "androidx.lifecycle.internal.SavedStateHandlesVM");
                    Object created = null;
                    try {
                        int length = initializersCopy.length;
                        int index = 0;
                        // Every initializer is checked and the last one for SavedStateHandlesModel
                        // wins. If none matches, an IllegalArgumentException names the class.
                        while (index < length) {
                            Object candidate = created;
                            ModelInitializer initializer = initializersCopy[index];
                            if (initializer.modelClass.equals(SavedStateHandlesModel.class)) {
                                candidate = new SavedStateHandlesModel();
                            }
                            index++;
                            created = candidate;
                        }
                        if (created == null) {
                            throw new IllegalArgumentException("No initializer set for given class ".concat(SavedStateHandlesModel.class.getName()));
                        }
                    } catch (AbstractMethodError unused) {
                        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
                    }
                    // Storing under the key replaces any earlier model there, and that earlier
                    // model is then cleared.
                    StoredModel previous = (StoredModel) models.put(str, created);
                    if (previous != null) {
                        previous.clear();
                    }
                    result = created;
                }
                return (SavedStateHandlesModel) result;
        }
    }
}
