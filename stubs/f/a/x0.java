package f.a;

import io.grpc.InternalServiceProviders;

import java.util.Comparator;

/**
 * gRPC's provider order (short name; an anonymous class of the served ServiceProviders): by the
 * accessor's priority, then by class name.
 */
public final class x0<T> implements Comparator<T> {
    private final InternalServiceProviders.PriorityAccessor<T> priorityAccessor;

    public x0(InternalServiceProviders.PriorityAccessor<T> priorityAccessor) {
        this.priorityAccessor = priorityAccessor;
    }

    @Override
    public int compare(T first, T second) {
        int difference = priorityAccessor.getPriority(first) - priorityAccessor.getPriority(second);
        return difference != 0 ? difference : first.getClass().getName().compareTo(second.getClass().getName());
    }
}
