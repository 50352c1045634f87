(ns config.migrate-config
  (:require [clojure.java.io :as io]))

; The example keeps its database version in a plain file under target/, so a clean checkout starts
; at version 0.
(def version-file (io/file "target" "example-version"))

(defn migrate-config []
  {:current-version #(if (.exists version-file) (Long/parseLong (.trim (slurp version-file))) 0)
   :update-version #(spit version-file %)
   :migrations '[migrations.001-create-users migrations.002-add-email migrations.003-add-index]})
