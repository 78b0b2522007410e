#!/usr/bin/env python3
"""Rewrites left-out.txt: the Java files of src/main/java and stubs/ that don't compile yet.

Run from the project's root after one build (it needs target/classpath.txt and the R sources).
javac compiles every Java file; the files with errors are left out, and again, until the rest
compiles. Kotlin files already on the list stay on it (javac can't check them).
"""
import os, re, subprocess

cp = open("target/classpath.txt").read().strip()
roots = ["src/main/java", "stubs", "target/generated-sources/r"]
files = [os.path.join(d, f) for r in roots for d, _, fs in os.walk(r) for f in fs if f.endswith(".java")]
kotlin = [l.strip() for l in open("left-out.txt") if l.strip().endswith(".kt")]
good = set(files)
while True:
    with open("target/left-out-sources.txt", "w") as f:
        f.write("\n".join(sorted(good)))
    res = subprocess.run(["javac", "-J-Xmx6g", "-nowarn", "-proc:none", "-encoding", "UTF-8",
                          "-Xmaxerrs", "1000000", "-d", "target/left-out-classes", "-cp", cp,
                          "@target/left-out-sources.txt"], capture_output=True, text=True)
    bad = set(re.findall(r"^(.+?\.java):\d+: error", res.stdout + res.stderr, re.M)) & good
    if not bad:
        break
    good -= bad
left = sorted(set(files) - good) + sorted(kotlin)
with open("left-out.txt", "w") as f:
    f.write("# Source files that the build leaves out for now: they use classes that are still missing"
            " (see README.md).\n# One path a line; build/prepare.py copies every other file of"
            " src/main/java and stubs/ into the build.\n# build/left-out.py rewrites this list.\n")
    f.write("\n".join(left) + "\n")
print("left out: %d files; compiled: %d" % (len(left), len(good)))
