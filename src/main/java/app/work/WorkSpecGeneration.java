package app.work;

/** Identifies one generation of a work spec: its id and the generation number. */
public final class WorkSpecGeneration {
    public final String workSpecId;
    public final int generation;

    public WorkSpecGeneration(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WorkSpecGeneration)) {
            return false;
        }
        WorkSpecGeneration other = (WorkSpecGeneration) o;
        return generation == other.generation
                && (workSpecId == null ? other.workSpecId == null : workSpecId.equals(other.workSpecId));
    }

    @Override
    public int hashCode() {
        return 31 * (workSpecId == null ? 0 : workSpecId.hashCode()) + generation;
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ")";
    }
}
