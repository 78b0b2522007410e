// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): AST callbacks.
package com.iflytek.sparkchain.core.ast;

public interface ASTCallbacks {
    void onResult(AST.ASTResult result, Object usrTag);

    void onError(AST.ASTError error, Object usrTag);
}
