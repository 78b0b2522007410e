package com.selviro.ai.data.response;

/** A summary task's state and, when done, its result. */
public class SummaryTaskData {
    private TaskInfo taskInfo;
    private TaskResult taskResult;

    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public TaskResult getTaskResult() {
        return taskResult;
    }

    public static class TaskInfo {
        private String taskId;
        private int status;
    }

    public static class TaskResult {
        private String fullTextSummary;

        public String getFullTextSummary() {
            return fullTextSummary;
        }
    }
}
