#!/usr/bin/env python3
"""The Android build steps that Maven has no plugin for, run by pom.xml in generate-sources.

1. Unpacks the classes of every AAR that maven-dependency-plugin copied (target/aar/main for the app,
   target/aar/all for the tests as well) into target/classes or target/test-classes.
2. Makes target/android-35.apk, the API 35 framework table in a form Debian's aapt 1 reads.
3. Copies the AARs' resources with the small rewrites aapt 1 needs, merges the manifests, and links
   src/main/res with them into target/resources.ap_ and R (com.drarivio.pati.R plus one R class per
   library package, from each AAR's R.txt with the values of the linked table).
4. Lays the sources to compile in target/app-src: src/main/java and stubs/*/, less the files that
   build-excluded.txt names (those that don't compile yet), and for each layout that they import
   from kotlinx.android.synthetic the view properties that the retired plugin made (synthetic()).
5. Writes com/android/tools/test_config.properties, which tells Robolectric where all this is.
6. Makes the parcelize compiler plugin, published for the shaded (embeddable) compiler, loadable by
   the plain compiler that kotlin-maven-plugin runs: target/kotlin-parcelize-compiler.jar.
Usage: python3 tools/android_build.py LOCAL_MAVEN_REPOSITORY
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.drarivio.pati'        # R's package
APPLICATION_ID = 'com.drarivio.qmpd'     # the manifest's package
VIEW_LIBRARY = 'com.sytaren.view'
ANDROID_ALL = 'org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar'
A = '{http://schemas.android.com/apk/res/android}'
ET.register_namespace('android', A[1:-1])


def unpack_jar(data, out):
    with zipfile.ZipFile(data) as z:
        for n in z.namelist():
            if n.endswith(('/', 'module-info.class', '.SF', '.RSA', '.DSA', 'MANIFEST.MF')):
                continue
            dest = os.path.join(out, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(z.read(n))


def aars(folder):
    return sorted(glob.glob(os.path.join(T, 'aar', folder, '*.aar')))


def unpack_aars():
    main, every = aars('main'), aars('all')
    names = {os.path.basename(p) for p in main}
    # Laid anew each build, so that no class compiled from a file now left out stays behind.
    for out in ('classes', 'test-classes', 'kaptStubs', 'generated-sources/kapt', 'generated-sources/kaptKotlin'):
        shutil.rmtree(os.path.join(T, out), ignore_errors=True)
    for aar in every:
        out = os.path.join(T, 'classes' if os.path.basename(aar) in names else 'test-classes')
        lib = os.path.join(T, 'aar-x', os.path.basename(aar)[:-4])
        if not os.path.isdir(lib):
            with zipfile.ZipFile(aar) as z:
                z.extractall(lib)
        for jar in [os.path.join(lib, 'classes.jar')] + glob.glob(os.path.join(lib, 'libs', '*.jar')):
            if os.path.exists(jar):
                unpack_jar(jar, out)


def framework(m2):
    out = os.path.join(T, 'android-35.apk')
    if not os.path.exists(out):
        subprocess.run([sys.executable, os.path.join(ROOT, 'tools', 'framework_res.py'),
                        os.path.join(m2, ANDROID_ALL), out], check=True)
    return out


# --- resources: the rewrites aapt 1 needs for resources written for aapt 2 ---
ID_REF = re.compile(r'@\+?id/([A-Za-z0-9_.]+)')


def rewrite_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    for _ in range(5):
        new = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def lib_resources():
    """Copies each main AAR's res folder, rewritten; returns [(res dir, package, R.txt)]."""
    libs, macros = [], {}
    for aar in aars('main'):
        lib = os.path.join(T, 'aar-x', os.path.basename(aar)[:-4])
        res = os.path.join(lib, 'res')
        for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
                macros[m.group(1)] = m.group(2).strip()
    out_root = os.path.join(T, 'res-libs')
    shutil.rmtree(out_root, ignore_errors=True)
    for aar in aars('main'):
        name = os.path.basename(aar)[:-4]
        lib = os.path.join(T, 'aar-x', name)
        pkg = ET.parse(os.path.join(lib, 'AndroidManifest.xml')).getroot().get('package')
        res, rtxt = os.path.join(lib, 'res'), os.path.join(lib, 'R.txt')
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(out_root, name)
            for dp, _, fs in os.walk(res):
                for f in fs:
                    src = os.path.join(dp, f)
                    dest = os.path.join(out, os.path.relpath(src, res))
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    if f.endswith('.xml'):
                        text = open(src, encoding='utf-8').read()
                        text = rewrite_values(text, macros) if '/values' in dp else inline_macros(text, macros)
                        open(dest, 'w', encoding='utf-8').write(text)
                    else:
                        shutil.copyfile(src, dest)
            libs.append((out, pkg, rtxt))
        elif os.path.exists(rtxt):
            libs.append((None, pkg, rtxt))
    return libs


def declared_ids(dirs):
    """aapt 1 wants an id declared before a file refers to it: declare every id once."""
    ids = set()
    for d in dirs:
        for dp, _, fs in os.walk(d):
            for f in fs:
                if f.endswith('.xml'):
                    ids.update(ID_REF.findall(open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()))
    out = os.path.join(T, 'res-ids', 'values')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'ids.xml'), 'w') as w:
        w.write('<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
    return os.path.dirname(out)


# --- manifest: the app's plus each AAR's application children and permissions ---
def merge_manifests():
    app = ET.parse(os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
    root = app.getroot()
    application = root.find('application')
    have = {(e.tag, e.get(A + 'name')) for e in list(root) + list(application)}
    for aar in aars('main'):
        lib = os.path.join(T, 'aar-x', os.path.basename(aar)[:-4])
        text = open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8').read()
        text = text.replace('${applicationId}', APPLICATION_ID)
        lroot = ET.fromstring(text)
        pkg = lroot.get('package')
        for e in lroot:
            if e.tag in ('uses-permission', 'permission') and (e.tag, e.get(A + 'name')) not in have:
                have.add((e.tag, e.get(A + 'name')))
                root.insert(0, strip_tools(e))
        lapp = lroot.find('application')
        for e in (lapp if lapp is not None else []):
            name = e.get(A + 'name') or ''
            if name.startswith('.'):
                e.set(A + 'name', pkg + name)
            key = (e.tag, e.get(A + 'name'))
            if key in have:
                mine = next(x for x in application if (x.tag, x.get(A + 'name')) == key)
                names = {m.get(A + 'name') for m in mine}
                for m in e:
                    if m.get(A + 'name') not in names:
                        mine.append(strip_tools(m))
                continue
            have.add(key)
            application.append(strip_tools(e))
    out = os.path.join(T, 'merged', 'AndroidManifest.xml')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    app.write(out, encoding='utf-8', xml_declaration=True)
    return out


def strip_tools(e):
    for el in e.iter():
        for k in [k for k in el.attrib if k.startswith('{http://schemas.android.com/tools}')]:
            del el.attrib[k]
    return e


def main_res():
    """aapt 1 has no navigation resource type: stage src/main/res with res/navigation as res/xml
    (@navigation/X read as @xml/X), which NavHostFragment inflates the same way."""
    src = os.path.join(ROOT, 'src', 'main', 'res')
    if not os.path.isdir(os.path.join(src, 'navigation')):
        return src
    out = os.path.join(T, 'res-main')
    shutil.rmtree(out, ignore_errors=True)
    for dp, _, fs in os.walk(src):
        rel = os.path.relpath(dp, src)
        parts = rel.split(os.sep)
        if parts[0].startswith('navigation'):
            parts[0] = 'xml' + parts[0][len('navigation'):]
        dest = os.path.join(out, *parts)
        os.makedirs(dest, exist_ok=True)
        for f in fs:
            if f.endswith('.xml'):
                text = open(os.path.join(dp, f), encoding='utf-8').read()
                open(os.path.join(dest, f), 'w', encoding='utf-8').write(text.replace('@navigation/', '@xml/'))
            else:
                shutil.copy2(os.path.join(dp, f), os.path.join(dest, f))
    return out


def link(manifest, fw, libs):
    res_dirs = [main_res()] + [d for d, _, _ in libs if d]
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
           '-M', manifest, '-I', fw, '-J', gen, '--custom-package', APP_PACKAGE,
           '-F', os.path.join(T, 'resources.ap_'), '--output-text-symbols', T,
           '--min-sdk-version', '21', '--target-sdk-version', '34']
    for d in res_dirs + [declared_ids(res_dirs)]:
        if os.path.isdir(d):
            cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    pkg_dir = os.path.join(gen, *APP_PACKAGE.split('.'))   # aapt 1 leaves R.java at the root
    os.makedirs(pkg_dir, exist_ok=True)
    for f in ('R.java', 'Manifest.java'):
        if os.path.exists(os.path.join(gen, f)):
            os.replace(os.path.join(gen, f), os.path.join(pkg_dir, f))
    library_r(gen, libs)


def read_symbols(path):
    syms = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def library_r(gen, libs):
    values = read_symbols(os.path.join(T, 'R.txt'))
    by_pkg = {}
    for _, pkg, rtxt in libs:
        if pkg != APP_PACKAGE and os.path.exists(rtxt):
            by_pkg.setdefault(pkg, set()).update(read_symbols(rtxt))
    # com.sytaren.view, the app's custom-view library, reads its own R, as a library module does
    by_pkg[VIEW_LIBRARY] = set(values)
    for pkg, keys in by_pkg.items():
        types = {}
        for t, n in sorted(keys):
            if (t, n) in values:
                kind, v = values[(t, n)]
                types.setdefault(t, []).append(
                    f'    public static final {kind} {n} = {{ {v.strip("{} ")} }};' if kind == 'int[]'
                    else f'    public static final int {n} = {v};')
        path = os.path.join(gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as w:
            w.write(f'package {pkg};\n\npublic final class R {{\n')
            for t, lines in types.items():
                w.write(f'  public static final class {t} {{\n' + '\n'.join(lines) + '\n  }\n')
            w.write('}\n')


def sources():
    out = os.path.join(T, 'app-src')
    shutil.rmtree(out, ignore_errors=True)
    excluded = {l.strip() for l in open(os.path.join(ROOT, 'build-excluded.txt')) if l.strip() and not l.startswith('#')}
    for base in [os.path.join(ROOT, 'src', 'main', 'java')] + sorted(glob.glob(os.path.join(ROOT, 'stubs', '*', ''))):
        for dp, _, fs in os.walk(base):
            for f in fs:
                path = os.path.join(dp, f)
                if not f.endswith(('.kt', '.java')) or os.path.relpath(path, ROOT) in excluded:
                    continue
                dest = os.path.join(out, os.path.relpath(path, base))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copyfile(path, dest)
    synthetic(out)


SYNTHETIC = re.compile(r'^import kotlinx\.android\.synthetic\.main\.(\w+)(\.view)?\.\*', re.M)
VIEW_PACKAGE = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
                'TextureView': 'android.view', 'WebView': 'android.webkit', 'include': 'android.view'}


def synthetic(out):
    """Kotlin 2 has no Android Extensions plugin: for each layout that a source imports from
    kotlinx.android.synthetic.main.<layout>, writes what the plugin made: one property a view id,
    typed by the view's tag (an <include> as View), on Activity and Fragment, and on View in .view."""
    layouts = set()
    for dp, _, fs in os.walk(out):
        for f in fs:
            if f.endswith('.kt'):
                layouts.update(m.group(1) for m in SYNTHETIC.finditer(open(os.path.join(dp, f), encoding='utf-8').read()))
    for name in sorted(layouts):
        views = {}
        for e in ET.parse(os.path.join(ROOT, 'src', 'main', 'res', 'layout', name + '.xml')).iter():
            vid = e.get(A + 'id', '')
            tag = e.get('class') if e.tag == 'view' else e.tag
            if '/' in vid and tag not in ('fragment', 'merge', 'requestFocus'):
                views.setdefault(vid.split('/')[1], tag if '.' in tag else VIEW_PACKAGE.get(tag, 'android.widget') + '.' + ('View' if tag == 'include' else tag))
        for pkg, receivers in (('', (('android.app.Activity', ''), ('androidx.fragment.app.Fragment', 'view!!.'))),
                               ('.view', (('android.view.View', ''),))):
            lines = [f'// Made by tools/android_build.py: stands for what the Kotlin Android Extensions plugin made for',
                     f'// res/layout/{name}.xml, a property a view id that finds the view by its id.',
                     f'package kotlinx.android.synthetic.main.{name}{pkg}', '', f'import {APP_PACKAGE}.R', '']
            for vid, cls in views.items():
                for receiver, call in receivers:
                    lines.append(f'val {receiver}.{vid} get() = {call}findViewById<{cls}>(R.id.{vid})')
            path = os.path.join(out, 'kotlinx', 'android', 'synthetic', 'main', name, *pkg.split('.')[1:], 'Views.kt')
            os.makedirs(os.path.dirname(path), exist_ok=True)
            open(path, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def test_config():
    path = os.path.join(T, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    with open(path, 'w') as w:
        w.write(f'android_merged_manifest={T}/merged/AndroidManifest.xml\n'
                f'android_merged_assets={assets}\n'
                f'android_resource_apk={T}/resources.ap_\n'
                f'android_custom_package={APP_PACKAGE}\n')


def unshade(data):
    """Rewrites org/jetbrains/kotlin/com/intellij to com/intellij in a class file's constant pool."""
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], 'big')
    n = 1
    while n < count:
        tag = data[i]
        if tag == 1:
            size = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + size].replace(b'org/jetbrains/kotlin/com/intellij/', b'com/intellij/')
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + size
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3}.get(tag, 4)
            out += data[i:i + 1 + size]
            i += 1 + size
            n += 1 if tag in (5, 6) else 0
        n += 1
    return bytes(out + data[i:])


def parcelize_plugin():
    out = os.path.join(T, 'kotlin-parcelize-compiler.jar')
    if os.path.exists(out):
        return
    src = glob.glob(os.path.join(T, 'kotlin-plugins', 'kotlin-parcelize-compiler-*.jar'))[0]
    with zipfile.ZipFile(src) as z, zipfile.ZipFile(out, 'w') as w:
        for n in z.namelist():
            data = z.read(n)
            w.writestr(n, unshade(data) if n.endswith('.class') else data)


def main():
    m2 = sys.argv[1]
    unpack_aars()
    fw = framework(m2)
    libs = lib_resources()
    link(merge_manifests(), fw, libs)
    sources()
    test_config()
    parcelize_plugin()


if __name__ == '__main__':
    main()
