#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks the AAR libraries that maven-dependency-plugin copied to target/aars: their classes.jar and
   libs/*.jar go into target/classes (Maven puts no AAR on a class path), their res/ is compiled by aapt2.
2. Links src/main/res with the AARs' res into target/resources.apk with Debian's aapt2, against Debian's
   framework-res.apk, with the resource ids of the committed R*.java files pinned (--stable-ids). Writes R
   for com.norlavex.spro, and for every other package that the code or a library reads an R from, a small
   R whose nested classes extend the app's, and Robolectric's test_config.properties.
3. Copies the sources named in build/staged.txt (Ant patterns relative to src/main/java; a line starting
   with '!' excludes) into target/staged-src, which is what the compilers see.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.abspath(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
TARGET = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.norlavex.spro"
AAPT2 = shutil.which("aapt2") or "/usr/bin/aapt2"
R_FILE = re.compile(r"^R(\.\d+)?\.java$")


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit("prepare.py: failed: " + " ".join(cmd[:3]) + " ...")
    return p.stdout


def stamp_ok(marker, key):
    return os.path.exists(marker) and open(marker).read() == key


# ---------- 1. AARs ----------
def unpack_aars():
    aars = sorted(f for f in os.listdir(os.path.join(TARGET, "aars")) if f.endswith(".aar"))
    libs = []
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    key = "\n".join(aars)
    marker = os.path.join(TARGET, "aar", ".unpacked")
    listing = os.path.join(TARGET, "aar", ".classes")
    fresh = not stamp_ok(marker, key) or not os.path.exists(listing)
    extracted = set()
    for name in aars:
        dest = os.path.join(TARGET, "aar", name[:-4])
        if fresh:
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(TARGET, "aars", name)) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libdir = os.path.join(dest, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
            for jar in jars:
                if not os.path.exists(jar):
                    continue
                with zipfile.ZipFile(jar) as z:
                    for e in z.namelist():
                        u = e.upper()
                        if e.endswith("/") or u == "META-INF/MANIFEST.MF" or u.endswith((".SF", ".RSA", ".DSA")):
                            continue
                        if u.startswith("META-INF/") and not u.endswith(".KOTLIN_MODULE"):
                            continue
                        z.extract(e, classes)
                        extracted.add(os.path.normpath(e))
        libs.append(dest)
    if fresh:
        with open(listing, "w") as f:
            f.write("\n".join(sorted(extracted)))
        with open(marker, "w") as f:
            f.write(key)
    # The project's own classes are compiled anew each build: none left from an earlier one may stand
    # in for a source that is no longer staged.
    keep = set(open(listing).read().split("\n"))
    for dirpath, _, files in os.walk(classes):
        for fn in files:
            rel = os.path.relpath(os.path.join(dirpath, fn), classes)
            if rel not in keep:
                os.remove(os.path.join(dirpath, fn))
    return libs


def manifest_package(path):
    if not os.path.exists(path):
        return None
    m = re.search(r'package\s*=\s*"([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None


# ---------- 2. resources ----------
def framework_attrs():
    cache = os.path.join(TARGET, "framework-attrs.txt")
    if not os.path.exists(cache):
        out = run([AAPT2, "dump", "resources", FRAMEWORK])
        names = sorted(set(re.findall(r"resource 0x[0-9a-f]+ attr/(\S+) PUBLIC", out)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    return set(open(cache).read().split())


NEWER_DIR = re.compile(r"-v(3\d|[4-9]\d)\b")


def filter_lib_res(src, dst, fw):
    """Copies an AAR's res/ without what API 29's aapt2 and framework can't link: folders for API 30 and
    later, android: attributes the framework lacks (a declare-styleable keeps them as a local android_X
    attribute so that the library's R.styleable indices stay), and material's <macro>s (inlined)."""
    macros = {}
    for dirpath, _, files in os.walk(src):
        for fn in files:
            if fn.endswith(".xml") and os.path.basename(dirpath).startswith("values"):
                for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(dirpath, fn), encoding="utf-8").read()):
                    macros[n] = v.strip()
    unknown = lambda a: a not in fw
    for dirpath, _, files in os.walk(src):
        rel = os.path.relpath(dirpath, src)
        if NEWER_DIR.search(rel):
            continue
        for fn in files:
            s = os.path.join(dirpath, fn)
            d = os.path.join(dst, rel, fn)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if not fn.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            t = open(s, encoding="utf-8").read()
            t = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", t)
            for _ in range(3):
                t = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
            # style items and attributes naming framework attributes that API 29 lacks
            t = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                       lambda m: "" if unknown(m.group(1)) else m.group(0), t)
            t = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>',
                       lambda m: "" if unknown(m.group(1)) else m.group(0), t)
            t = re.sub(r'<attr name="android:(\w+)"\s*/>',
                       lambda m: '<attr name="android_%s" format="string|reference|integer|float|color|boolean|dimension"/>' % m.group(1)
                       if unknown(m.group(1)) else m.group(0), t)
            t = re.sub(r'\s+android:(\w+)="[^"]*"',
                       lambda m: "" if unknown(m.group(1)) and m.group(1) not in ("versionCode", "versionName") else m.group(0), t)
            t = re.sub(r'\?android:attr/(\w+)', lambda m: "?attr/colorControlNormal" if unknown(m.group(1)) else m.group(0), t)
            t = re.sub(r'\?android:(\w+)', lambda m: "?attr/colorControlNormal" if unknown(m.group(1)) and not m.group(1).startswith("attr") else m.group(0), t)
            with open(d, "w", encoding="utf-8") as f:
                f.write(t)


def compile_res(resdir, out):
    run([AAPT2, "compile", "--dir", resdir, "-o", out])


def newest_mtime(path):
    m = 0
    for dirpath, dirs, files in os.walk(path):
        for f in files + dirs:
            m = max(m, os.path.getmtime(os.path.join(dirpath, f)))
    return m


def committed_r_files():
    found = []
    for dirpath, _, files in os.walk(SRC):
        for fn in files:
            if R_FILE.match(fn):
                found.append(os.path.join(dirpath, fn))
    return sorted(found)


FIELD = re.compile(r"(?:public\s+)?static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;")


def stable_ids(r_files, out):
    """Lines 'package:type/name = 0x7f..' from the committed R files. A style's R name has '_' where its
    resource name may have '.', so styles take the name that res/ defines."""
    styles = {}
    for dirpath, _, files in os.walk(RES):
        for fn in files:
            if fn.endswith(".xml") and os.path.basename(dirpath).startswith("values"):
                for n in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(dirpath, fn), encoding="utf-8").read()):
                    styles[n.replace(".", "_")] = n
    ids = {}
    for path in r_files:
        kind = None
        for line in open(path, encoding="utf-8"):
            m = re.search(r"class (\w+)\s*\{", line)
            if m and m.group(1) != "R":
                kind = m.group(1)
                continue
            m = FIELD.search(line)
            value = m and int(m.group(2), 0)
            if m and kind and kind != "styleable" and value >> 24 == 0x7f:
                name = m.group(1)
                if kind == "style":
                    name = styles.get(name, name)
                ids.setdefault((kind, name), "0x%08x" % value)
    with open(out, "w") as f:
        for (kind, name), v in sorted(ids.items(), key=lambda kv: kv[1]):
            f.write("%s:%s/%s = %s\n" % (PACKAGE, kind, name, v))


def r_packages():
    """Every package other than the app's whose R the code imports or holds a committed R.java for."""
    pkgs = set()
    roots = [SRC, os.path.join(ROOT, "stubs"), os.path.join(ROOT, "src", "test", "java")]
    imp = re.compile(r"^import\s+([\w.]+)\.R\s*;?\s*$", re.M)
    for root in roots:
        for dirpath, _, files in os.walk(root):
            for fn in files:
                p = os.path.join(dirpath, fn)
                if R_FILE.match(fn) and root == SRC:
                    m = re.search(r"^package\s+([\w.]+)", open(p, encoding="utf-8").read(), re.M)
                    if m:
                        pkgs.add(m.group(1))
                elif fn.endswith((".kt", ".java")):
                    pkgs.update(imp.findall(open(p, encoding="utf-8", errors="replace").read()))
    pkgs.discard(PACKAGE)
    return pkgs


def write_sub_r(gen, pkg, kinds):
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    body = "".join("  public static class %s extends %s.R.%s {}\n" % (k, PACKAGE, k) for k in kinds)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write("/* Generated by build/prepare.py: this package's R reads the app's resource table. */\n"
                "package %s;\n\npublic final class R {\n%s}\n" % (pkg, body))


def resources(libs):
    fw = framework_attrs()
    flat = os.path.join(TARGET, "flat")
    os.makedirs(flat, exist_ok=True)
    lib_zips, lib_pkgs = [], set()
    for lib in libs:
        pkg = manifest_package(os.path.join(lib, "AndroidManifest.xml"))
        if pkg:
            lib_pkgs.add(pkg)
        res = os.path.join(lib, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        z = os.path.join(flat, os.path.basename(lib) + ".zip")
        if not os.path.exists(z):
            fres = os.path.join(TARGET, "aar-res", os.path.basename(lib))
            shutil.rmtree(fres, ignore_errors=True)
            filter_lib_res(res, fres, fw)
            compile_res(fres, z)
        lib_zips.append(z)
    app_zip = os.path.join(flat, "app.zip")
    if os.path.isdir(RES) and (not os.path.exists(app_zip) or newest_mtime(RES) > os.path.getmtime(app_zip)):
        if os.path.exists(app_zip):
            os.remove(app_zip)
        compile_res(RES, app_zip)
    ids = os.path.join(TARGET, "stable-ids.txt")
    stable_ids(committed_r_files(), ids)
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, "resources.apk")
    cmd = [AAPT2, "link", "-o", apk, "-I", FRAMEWORK, "--manifest", MANIFEST, "--auto-add-overlay",
           "--min-sdk-version", "24", "--target-sdk-version", "34", "--java", gen,
           "--stable-ids", ids, "--no-version-vectors"]
    for z in lib_zips:
        cmd += ["-R", z]
    if os.path.exists(app_zip):
        cmd += ["-R", app_zip]
    run(cmd)
    r_java = os.path.join(gen, *PACKAGE.split("."), "R.java")
    text = open(r_java, encoding="utf-8").read().replace("public static final class", "public static class")
    with open(r_java, "w", encoding="utf-8") as f:
        f.write(text)
    kinds = re.findall(r"public static class (\w+) \{", text)
    for pkg in sorted((r_packages() | lib_pkgs) - {PACKAGE}):
        write_sub_r(gen, pkg, kinds)
    cfg = os.path.join(TARGET, "classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    assets = os.path.join(ROOT, "src", "main", "assets")
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
                "android_custom_package=%s\n" % (apk, MANIFEST, assets, PACKAGE))


# ---------- 3. staged sources ----------
def ant_regex(pattern):
    if pattern.endswith("/"):
        pattern += "**"
    out, i = "", 0
    while i < len(pattern):
        if pattern.startswith("**/", i):
            out += "(?:.*/)?"
            i += 3
        elif pattern.startswith("**", i):
            out += ".*"
            i += 2
        elif pattern[i] == "*":
            out += "[^/]*"
            i += 1
        elif pattern[i] == "?":
            out += "[^/]"
            i += 1
        else:
            out += re.escape(pattern[i])
            i += 1
    return re.compile(out + "$")


def stage():
    inc, exc = [], []
    for line in open(os.path.join(ROOT, "build", "staged.txt"), encoding="utf-8"):
        line = line.strip()
        if not line or line.startswith("#"):
            continue
        (exc if line.startswith("!") else inc).append(ant_regex(line.lstrip("!")))
    dest = os.path.join(TARGET, "staged-src")
    wanted = set()
    for dirpath, _, files in os.walk(SRC):
        for fn in files:
            if R_FILE.match(fn):
                continue
            rel = os.path.relpath(os.path.join(dirpath, fn), SRC).replace(os.sep, "/")
            if any(r.match(rel) for r in inc) and not any(r.match(rel) for r in exc):
                wanted.add(rel)
    for dirpath, _, files in os.walk(dest):
        for fn in files:
            rel = os.path.relpath(os.path.join(dirpath, fn), dest).replace(os.sep, "/")
            if rel not in wanted:
                os.remove(os.path.join(dirpath, fn))
    for rel in wanted:
        s, d = os.path.join(SRC, rel), os.path.join(dest, rel)
        if not os.path.exists(d) or os.path.getmtime(s) > os.path.getmtime(d) or os.path.getsize(s) != os.path.getsize(d):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)
    print("prepare.py: %d staged source files" % len(wanted))


if __name__ == "__main__":
    resources(unpack_aars())
    stage()
