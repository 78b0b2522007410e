package app.ai;

/**
 * Owner of an image-understanding chat session (the image chat view model); the model hands
 * it the LLM's replies and errors.
 */
public interface ChatSessionListener {
}
